package u7;

import android.util.Log;

/** Stand-in: logger of the evaluation engine; logs only in debug mode. */
public class Logger {
    public static void log(String tag, String msg) {
        if (LogConfig.debug) {
            Log.d(tag, msg);
        }
    }
}
