package com.zalnotra.weplayer.util;

import android.content.Context;

/**
 * The player's application context, set once by the screen that plays.
 */
public class UtilBase {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
