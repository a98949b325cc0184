// Stand-in for the classroom SDK's logger (proprietary, not served): hands lines on to
// android.util.Log; the log upload on leaving the room has no server here and is only logged.
package com.classroomsdk.utils;

import android.util.Log;

public class TKLog {
    private static final String TAG = "TKLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void uploadLogWithLeaveRoom(String message) {
        Log.i(TAG, "leave room: " + message);
    }
}
