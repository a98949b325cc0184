// Stand-in for the classroom SDK's full-screen helper (proprietary, not served).
package com.classroomsdk.utils;

import android.content.Context;

public class FullScreenTools {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
