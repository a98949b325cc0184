// Stand-in for GSYVideoPlayer's debug logger (Debuger.printfError), referenced by its shrunk name
// f5.LogUtil (not served). It hands on to android.util.Log.
package f5;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "GSYVideoPlayer";

    public static void log(String message) {
        Log.e(TAG, message);
    }
}
