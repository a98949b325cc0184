// Stand-in for Gson's @SerializedName as repackaged (shaded) inside a vendor SDK under
// thirdpatry.gson; the thirdpatry.gson.Gson stand-in reads it.
package thirdpatry.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {
    String value();
}
