/*
 * Wraps another WebViewClient and reports page and error events to the WebViewInstrumentation
 * hooks. Page start and page finish go to the wrapped client, and finish is also recorded first.
 * The error callbacks instead run the default WebViewClient handling and the instrumentation, and
 * are not passed to the wrapped client.
 */
package com.cyvonex.playback.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;

@Instrumented
public class PlaybackWebViewClient extends WebViewClient {
    private final WebViewClient mProxy;

    /**
     * proxy must be non-null, because onPageStarted and onPageFinished call it without a check.
     */
    public PlaybackWebViewClient(WebViewClient proxy) {
        mProxy = proxy;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The finish is recorded before the wrapped client handles it.
        WebViewInstrumentation.webViewPageFinished(view, url);
        mProxy.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mProxy.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling cancels the load, so the page does not continue past a certificate
        // error here; the error is reported afterwards.
        super.onReceivedSslError(view, handler, error);
        WebViewInstrumentation.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload reports the error without calling super or the wrapped client.
        WebViewInstrumentation.onReceivedError(view, request, error);
        Handler handler = new Handler(Looper.myLooper());
        handler.removeMessages(10);
    }
}
