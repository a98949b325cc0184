package com.zalnotra.weplayer.util;

import android.util.Log;

/**
 * The player's log lines.
 */
public class LogUtils {
    private static final String TAG = "WePlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
