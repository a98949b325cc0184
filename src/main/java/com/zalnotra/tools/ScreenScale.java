package com.zalnotra.tools;

import android.content.res.Resources;
import android.view.View;

/**
 * The classroom SDK's ScreenScale (screen size, design values scaled to it) plus the calls the
 * classroom UI adds: scaleView without a tag and a dp conversion.
 */
public class ScreenScale extends com.classroomsdk.tools.ScreenScale {
    public static void scaleView(View view) {
        scaleView(view, view.getClass().getName());
    }

    public static int getdptopx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
