/*
 * Thin wrappers over android.util.Log that drop every message unless setDebug(true) has been
 * called.
 */
package com.melderio.cyvonex.engine.utils;

import android.util.Log;

public class VLog {

    /**
     * Off by default; this one static switch governs all five levels for the whole process.
     */
    private static boolean debug = false;

    public static void setDebug(boolean debug) {
        VLog.debug = debug;
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }


}
