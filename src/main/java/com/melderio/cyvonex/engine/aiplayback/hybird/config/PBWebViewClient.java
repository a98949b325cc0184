/*
 * Forwards WebView load events to a PBLoadListener: page start with its URL and icon, page finish,
 * and four kinds of load failure reported as fixed short messages. Each callback runs the
 * superclass handler first, then notifies the listener only if one was given.
 */
package com.melderio.cyvonex.engine.aiplayback.hybird.config;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cyvonex.libs.hyper.webview.HyperWebViewClient;

/**
 * WebViewClient 一些关于加载数据的监听事件，
 */
public class PBWebViewClient extends HyperWebViewClient {
    /**
     * May be null; every callback checks before use.
     */
    private PBLoadListener display;

    public PBWebViewClient(PBLoadListener display) {
        this.display = display;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (display != null) {
            display.onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (display != null) {
            display.onPageStarted(url, favicon);
        }
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (display != null) {
            // On newer platform versions this also fires for failing sub-resources such as images,
            // so webError can arrive while the main page is still loading.
            display.webError("onReceivedError error");
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (display != null) {
            // Fires when the server answers with an error status; neither the status code nor the
            // URL reaches the listener.
            display.webError("onReceivedHttpError");
        }
    }

    /*
     * 加载错误
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (display != null) {
            // Only the fact of the error is passed on; how the handler proceeds is left to the
            // superclass.
            display.webError("onReceivedSslError");
        }
    }

    /*
     * 加载错误
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (display != null) {
            // Older overload of the error callback; its distinct message lets the listener tell
            // which path reported.
            display.webError("onReceivedError 2");
        }
    }
}
