// Stand-in for the classroom SDK's screen-scaling tool (proprietary, not served). The SDK lays its
// screens out for a 1024 px wide design and scales them; the layouts of this build are laid out in
// dp already, so scaleView leaves a view as it is, while the getters give the real screen and the
// design values scaled to it.
package com.classroomsdk.tools;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenScale {
    private static final float DESIGN_WIDTH = 1024f;
    private static final float DESIGN_HEIGHT = 768f;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static void scaleView(View view, String tag) {
    }

    public static int getScreenWidth() {
        DisplayMetrics m = metrics();
        return Math.max(m.widthPixels, m.heightPixels);
    }

    public static int getScreenHeight() {
        DisplayMetrics m = metrics();
        return Math.min(m.widthPixels, m.heightPixels);
    }

    public static float getAndroiodDensity() {
        return metrics().density;
    }

    public static int getScaleValueByWidth(int designValue) {
        return (int) (designValue * getScreenWidth() / DESIGN_WIDTH);
    }

    public static int getScaleValueByHeight(int designValue) {
        return (int) (designValue * getScreenHeight() / DESIGN_HEIGHT);
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
