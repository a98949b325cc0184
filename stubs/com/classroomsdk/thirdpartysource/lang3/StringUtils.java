// Stand-in for commons-lang3's StringUtils as shaded inside the classroom SDK (only isEmpty).
package com.classroomsdk.thirdpartysource.lang3;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
