// Stand-in for Apache httpclient's TextUtils as shaded inside the classroom SDK (not served).
package com.classroomsdk.thirdpartysource.httpclient.util;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
