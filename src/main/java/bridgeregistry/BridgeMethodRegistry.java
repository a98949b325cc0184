package bridgeregistry;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import jsbridge.BridgeMethod;
import jsbridge.JsCallBack;

import org.json.JSONObject;

/**
 * The bridge methods of every attached web view. A call from a page reaches the method of that
 * name registered for the page's own web view.
 */
public class BridgeMethodRegistry {
    private static final List<BridgeMethod> METHODS = new ArrayList<>();

    public static synchronized void register(BridgeMethod method) {
        METHODS.add(method);
    }

    public static synchronized void unregister(BridgeMethod method) {
        METHODS.remove(method);
    }

    /** Returns false when the web view has no method of that name. */
    public static boolean dispatch(WebView webView, String name, JSONObject params, JsCallBack callBack) {
        BridgeMethod target = null;
        synchronized (BridgeMethodRegistry.class) {
            for (BridgeMethod method : METHODS) {
                if (method.getWebView() == webView && method.getName().equals(name)) {
                    target = method;
                    break;
                }
            }
        }
        if (target == null) {
            return false;
        }
        target.onCalledFromJs(params, callBack);
        return true;
    }
}
