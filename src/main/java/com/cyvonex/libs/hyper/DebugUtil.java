/*
 * Optional debug hooks that forward WebView console messages, JS calls, H5 callbacks, errors and
 * URL timing to a helper class looked up by name at runtime. initDebug switches tracking on, and
 * the track methods do nothing before that.
 */
package com.cyvonex.libs.hyper;

import android.app.Application;
import android.util.Log;
import android.webkit.ConsoleMessage;

import androidx.annotation.Keep;

import java.lang.reflect.Method;

import org.json.JSONObject;

@Keep
public class DebugUtil {

    private static boolean isDebug;

    /**
     * Scans the public methods of the named class and invokes the first one whose name matches as
     * a static call. If no method matches, nothing happens. Any failure, such as the class being
     * absent or the arguments not fitting, is logged and swallowed.
     */
    private static void invokeMethod(String method, Object... param) {
        try {
            Class<?> clazz = Class.forName("cn.com.cyvonex.hyper.helper.HelperRecorder");
            for (Method m : clazz.getMethods()) {
                if (m.getName().equals(method)) {
                    m.setAccessible(true);
                    m.invoke(null, param);
                    return;
                }
            }
        } catch (Exception e) {
            // String.valueOf keeps a null message from breaking the log call and prints null
            // instead.
            Log.e("debug", String.valueOf(e.getLocalizedMessage()));
        }
    }

    public static void initDebug(Application application) {
        // Set before the forward, so tracking stays on even if the helper call fails; nothing
        // resets it.
        isDebug = true;
        invokeMethod("initDebug", application);
    }

    public static void trackConsole(ConsoleMessage message) {
        if (isDebug) {
            invokeMethod("recorderConsoleLog", message);
        }
    }

    public static void trackInvokeJs(String id, String js, String fun, String params, String callback) {
        if (isDebug) {
            invokeMethod("recorderInvokeJs", id, js, fun, params, callback);
        }
    }

    public static void trackH5Callback(String id, JSONObject params) {
        if (isDebug) {
            invokeMethod("recorderH5Callback", id, params);
        }
    }

    public static void trackErrorMessage(String url, String error) {
        if (isDebug) {
            invokeMethod("recorderErrorMsg", url, error);
        }
    }

    public static void trackUrl(String url, String action) {
        if (isDebug) {
            invokeMethod("recorderUrlStart", url, action);
        }
    }

    public static void trackParse(String url, String requestCode, String data, String error) {
        if (isDebug) {
            invokeMethod("recorderUrlParse", url, requestCode, data, error);
        }
    }

    public static void trackEnd(String url, long time) {
        if (isDebug) {
            invokeMethod("recorderUrlInvokeTime", url, time);
        }
    }

    public static void trackUrlLoadEnd(String url, long time) {
        if (isDebug) {
            invokeMethod("recorderUrlLoadEnd", url, time);
        }
    }
}
