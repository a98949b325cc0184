// Stand-in for the xlog logger as shaded inside the RTC SDK (thirdpatry.elvishew.xlog; com.elvishew
// xlog is not served): i(format, args) formats the line and hands it on to android.util.Log.
package thirdpatry.elvishew.xlog;

import android.util.Log;

public class XLog {
    public static void i(String format, Object... args) {
        Log.i("XLog", String.format(format, args));
    }
}
