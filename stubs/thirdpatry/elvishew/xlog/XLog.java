// Stand-in for the xlog logger (com.elvishew:xlog, not served) as repackaged (shaded) inside a
// vendor SDK under thirdpatry.elvishew.xlog. It hands on to android.util.Log under xlog's default
// tag.
package thirdpatry.elvishew.xlog;

import android.util.Log;

import java.util.IllegalFormatException;

public class XLog {
    private static final String TAG = "X-LOG";

    public static void i(String format, Object... args) {
        String message = format;
        if (args != null && args.length > 0) {
            try {
                message = String.format(format, args);
            } catch (IllegalFormatException e) {
                message = format;
            }
        }
        Log.i(TAG, message);
    }
}
