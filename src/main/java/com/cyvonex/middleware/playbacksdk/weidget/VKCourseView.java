/*
 * Loads course pages into a WebView by URL and reports page start, page finish, main-frame errors
 * and a load timeout to one WebLoadCallback. init creates a WebHandler and installs a WebClient.
 * waitForCallback queues a delayed CASE_TIME_OUT message, which calls onPageTimeOut after TIME_OUT
 * ms unless a finished page, a main-frame error or release removes it first. The handler reaches
 * the view through a SoftReference. The callback must be set before any load, because the client
 * hooks and the timeout call it without a null check.
 */
package com.cyvonex.middleware.playbacksdk.weidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.cyvonex.middleware.playbacksdk.utils.L;
import com.cyvonex.vkhybridge.appBrigdgeContainer.CommonWebView;

import java.lang.ref.SoftReference;

import config.ConfigManager;
import websettings.WebSettingsUtil;

/**
 * 课件加载View, 通过传入的url 加载
 */

public class VKCourseView extends CommonWebView {
    /**
     * Message code for the load timeout, and the only code the handler acts on.
     */
    public static final int CASE_TIME_OUT = 10;
    /**
     * Timeout delay in milliseconds, so 30000 means onPageTimeOut fires 30 seconds after
     * waitForCallback.
     */
    public static final int TIME_OUT = 30000;
    private WebHandler mHandler;
    private WebLoadCallback mLoadCallback;

    public VKCourseView(Context context) {
        this(context, null);
    }

    public VKCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Removes every queued timeout message at once. When none is queued it does nothing, so the
     * finish, error and release paths can call it without checking.
     */
    private void finishWaitCallback() {
        mHandler.removeMessages(CASE_TIME_OUT);
    }

    /**
     * The handler is created before the client is installed, so client hooks that cancel the
     * timeout always find it.
     */
    private void init() {
        mHandler = new WebHandler(this);
        WebSettings settings = this.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        WebSettingsUtil.setUserAgent(settings, ConfigManager.getInstance().getUserAgent());
        setWebViewClient(new WebClient());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch is reported as unhandled and never reaches WebView touch handling, so the
        // page cannot be scrolled or tapped.
        return false;
    }

    private void loadUrlTimeOut() {
        mLoadCallback.onPageTimeOut();
    }

    public void setLoadCallback(WebLoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * Starts the timeout window. Two calls queue two messages; one finishWaitCallback still clears
     * both because both share CASE_TIME_OUT.
     */
    public void waitForCallback() {
        mHandler.sendEmptyMessageDelayed(CASE_TIME_OUT, TIME_OUT);
    }

    /**
     * The pending timeout is removed before destroy so it cannot report a timeout for a destroyed
     * view. The view must not be used after this call.
     */
    public void release() {
        clearCache(true);
        clearHistory();
        clearFormData();
        removeAllViews();
        finishWaitCallback();
        destroy();
    }

    @Instrumented
    public static class WebHandler extends Handler {
        SoftReference<VKCourseView> viewRef;

        private WebHandler(VKCourseView view) {
            this.viewRef = new SoftReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            VKCourseView courseView = viewRef.get();
            // If the view has been collected, any remaining timeouts are dropped.
            // handlerMessageEnd still runs to close the bracket opened at the start.
            if (courseView == null) {
                removeMessages(CASE_TIME_OUT);
                AsynchronousInstrumentation.handlerMessageEnd();
                return;
            }
            switch (msg.what) {
                case CASE_TIME_OUT:
                    courseView.loadUrlTimeOut();
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }

    @Instrumented
    public class WebClient extends WebViewClient {
        private WebClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            mLoadCallback.onPageStarted();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            WebViewInstrumentation.webViewPageFinished(webView, url);
            super.onPageFinished(webView, url);
            // The timeout is cancelled before the callback is notified, so onPageTimeOut cannot
            // follow onPageFinished for the same load.
            finishWaitCallback();
            L.e("course onPageFinished-------->");
            mLoadCallback.onPageFinished();
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(webView, request, response);
            WebViewInstrumentation.onReceivedHttpError(webView, request, response);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // The default WebViewClient handling cancels the request. The timeout stays queued
            // here.
            super.onReceivedSslError(webView, handler, error);
            WebViewInstrumentation.onReceivedSslError(webView, handler, error);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // WebView calls this for any failing resource, not only the main page. Only a
            // main-frame failure reports an error and cancels the timeout.
            WebViewInstrumentation.onReceivedError(webView, request, error);
            super.onReceivedError(webView, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            mLoadCallback.onReceivedError();
            L.e("course onReceivedError-------->");
            finishWaitCallback();
        }
    }

    /**
     * Gets load events; exactly one instance is held by the view, and setting a new one replaces
     * it.
     */
    public interface WebLoadCallback {
        void onPageTimeOut();
        void onPageStarted();
        void onPageFinished();
        void onReceivedError();
    }
}
