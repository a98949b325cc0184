package jsbridge;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * One method the page of a web view can call, by its name (for example "history/back"). It
 * answers calls from that web view's page only, once BridgeMethodRegistry holds it.
 */
public abstract class BridgeMethod {
    private final String name;
    private final WebView webView;

    public BridgeMethod(String name, WebView webView) {
        this.name = name;
        this.webView = webView;
    }

    public String getName() {
        return name;
    }

    public WebView getWebView() {
        return webView;
    }

    public abstract void onCalledFromJs(JSONObject jsParams, JsCallBack callBack);
}
