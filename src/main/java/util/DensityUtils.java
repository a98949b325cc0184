package util;

import android.content.Context;

/** Converts density-independent sizes to pixels for the current display. */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
