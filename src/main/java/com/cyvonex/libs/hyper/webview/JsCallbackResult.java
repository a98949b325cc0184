package com.cyvonex.libs.hyper.webview;

import org.json.JSONObject;

/**
 * The name some modules give a {@link WebResponse}: the same answer to the page.
 */
public class JsCallbackResult extends WebResponse {
    public JsCallbackResult(int code, String msg, JSONObject data) {
        super(code, msg, data);
    }
}
