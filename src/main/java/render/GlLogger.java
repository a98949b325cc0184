package render;

import android.util.Log;

/** Log of the OpenGL video views. */
public class GlLogger {
    private static final String TAG = "GlVideo";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
