package com.cyvonex.libs.hyper.webview;

import org.json.JSONObject;

/** Receives the page's answer to a method the app called in it. */
public interface JsCallback {
    void onInvoking(JSONObject data);
}
