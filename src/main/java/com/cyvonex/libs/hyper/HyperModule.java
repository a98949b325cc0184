/*
 * Base for bridge modules, extending WXModule with a caller tag that defaults to WEBVIEW and the
 * web view the module serves.
 */
package com.cyvonex.libs.hyper;

import android.content.Context;

import com.taobao.weex.common.WXModule;
import com.cyvonex.libs.hyper.webview.HyperWebView;

public class HyperModule extends WXModule {

    private Caller caller = Caller.WEBVIEW;
    public HyperWebView webView;

    public Caller getCaller() {
        return caller;
    }

    /**
     * Needs setWebView first; with a null webView this throws NullPointerException.
     */
    public Context getContext() {
        return getWebView().getContext();
    }

    /**
     * The web view itself acts as the container.
     */
    public HyperContainer getHyperContainer() {
        return getWebView();
    }

    public HyperWebView getWebView() {
        return webView;
    }

    public void setCaller(Caller caller) {
        this.caller = caller;
    }

    public void setWebView(HyperWebView webView) {
        this.webView = webView;
    }


    public enum Caller {
        WEBVIEW,
        WEEX;
    }
}
