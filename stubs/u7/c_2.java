package u7;

import android.util.Log;

/** Stand-in: logger of the evaluation engine (obfuscated u7.c_2); logs only in debug mode. */
public class c_2 {
    public static void a(String tag, String msg) {
        if (LogConfig.debug) {
            Log.d(tag, msg);
        }
    }
}
