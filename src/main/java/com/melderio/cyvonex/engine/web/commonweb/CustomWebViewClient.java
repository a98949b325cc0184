package com.melderio.cyvonex.engine.web.commonweb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melderio.cyvonex.engine.utils.VLog;
import com.cyvonex.libs.hyper.webview.HyperWebViewClient;

/**
 * 记录页面加载日志，并把页面开始、结束回调给 CustomWebViewCallback
 */
public class CustomWebViewClient extends HyperWebViewClient {

    private static final String TAG = "CustomWebViewClient";
    private final CustomWebViewCallback mCallback;

    public CustomWebViewClient(CustomWebViewCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        VLog.d(TAG, "onPageFinished url:" + url);
        if (mCallback != null) {
            mCallback.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        VLog.d(TAG, "onPageStarted url:" + url);
        if (mCallback != null) {
            mCallback.onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        VLog.e(TAG, "onReceivedError");

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        VLog.e(TAG, "onReceivedSslError " + error.toString());
        super.onReceivedSslError(view, handler, error);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        VLog.d(TAG, "shouldOverrideUrlLoading webView: " + webView + " url:" + url);
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        VLog.d(TAG, "shouldOverrideUrlLoading webView: " + webView + " request:" + request);
        return super.shouldOverrideUrlLoading(webView, request);
    }
}
