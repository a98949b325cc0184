// Stand-in for the OpenRUM APM agent (proprietary, not served): its WebView hooks. The ones that
// replace a WebView call hand it on; the trace points (errors, progress, page finished, loads the
// caller makes itself) only record, so here they do nothing.
package com.openrum.sdk.agent.engine.external;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public final class WebViewInstrumentation {
    private WebViewInstrumentation() {
    }

    public static void loadUrl(WebView view, String url, Map<String, String> headers) {
        view.loadUrl(url, headers);
    }

    public static void loadUrlInOverride(WebView view, String url) {
    }

    public static void setsetWebViewClient(WebView view, WebViewClient client) {
        view.setWebViewClient(client);
    }

    public static void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public static void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public static void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
    }

    public static void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    public static void setProgressChanged(WebView view, int progress) {
    }

    public static void webViewPageFinished(WebView view, String url) {
    }
}
