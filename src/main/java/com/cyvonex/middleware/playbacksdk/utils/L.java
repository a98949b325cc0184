/*
 * Logging wrapper over android.util.Log that writes only after debug() turns the shared DEBUG flag
 * on. The one-argument forms use the fixed tag.
 */
package com.cyvonex.middleware.playbacksdk.utils;

import android.util.Log;

public class L {
    public static final String TAG = "backplayer";


    public static void i(Object msg) {
        // With DEBUG on, a null msg throws NullPointerException from toString.
        if (DEBUG) Log.i(TAG, msg.toString());
    }

    public static void i(String k, Object msg) {
        if (DEBUG) Log.i(k, msg.toString());
    }

    public static void d(Object msg) {
        if (DEBUG) Log.d(TAG, msg.toString());
    }

    public static void d(String k, Object msg) {
        if (DEBUG) Log.d(k, msg.toString());
    }

    public static void e(Object msg) {
        if (DEBUG) Log.e(TAG, msg.toString());
    }

    public static void e(String k, Object msg) {
        if (DEBUG) Log.e(k, msg.toString());
    }

    public static void debug() {
        DEBUG = true;
    }

    /**
     * Public and mutable, so callers can also set it directly, including back to false.
     */
    public static boolean DEBUG = false;
}
