// Stand-in for JetBrains' @NotNull as repackaged (shaded) inside a vendor SDK under
// thirdpatry.org.jetbrains.annotations. It carries nothing.
package thirdpatry.org.jetbrains.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
public @interface NotNull {
}
