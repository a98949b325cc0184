package logger;

import com.melderio.cyvonex.engine.utils.VLog;

/**
 * Debug log of the library modules; writes through the app's log.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        VLog.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        VLog.d(tag, msg);
    }
}
