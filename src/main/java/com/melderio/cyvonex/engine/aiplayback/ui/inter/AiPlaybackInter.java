/*
 * Lets a presenter run a named JavaScript method in the web view, with string params and a reply
 * callback.
 */
package com.melderio.cyvonex.engine.aiplayback.ui.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.cyvonex.libs.hyper.webview.JsCallback;

public interface AiPlaybackInter extends MVPBaseInter {
    void webViewInvokeJsMethod(String object, String method, String params,
            JsCallback callback);
}
