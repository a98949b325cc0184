// Stand-in for AutoPreferences (not served): the class marker its annotation processor reads to
// generate a preferences class. The generated UserInfoPreferences is in the tree, so it carries
// nothing.
package me.zeyuan.lib.autopreferences.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Preferences {
}
