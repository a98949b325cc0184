/*
 * A WebView that opens every link inside itself, turns on JavaScript, DOM storage and zoom, and
 * reports page loads and errors to WebViewInstrumentation. It can also limit touches to the area
 * of one chosen view. That limit holds only while RoomInfo's getHelpaType() is false, viewState is
 * not 2 and a clickView has been set. dispatchTouchEvent and onInterceptTouchEvent both check this
 * same state.
 */
package com.zalnotra.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalnotra.room.RoomInfo;
import com.zalnotra.tools.Tools;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * WebView
 */
@Instrumented
public class X5HelpWebView extends WebView {

    /**
     * The only area that still takes touches while the limit is active; null turns the limit off.
     */
    private View clickView;
    /**
     * Set through setState; 2 lifts the touch limit, and any other value, 0 by default, keeps it.
     */
    private int viewState = 0;

    TextView title;
    private WebViewClient client = new WebViewClient() {

        // Loads the URL in this same view and returns true, so navigation stays here instead of
        // going to another app; JSHookAop sees the view and URL first.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JSHookAop.loadUrl(view, url);
            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Each callback runs the default handling first and then forwards the same arguments
            // for monitoring.
            WebViewInstrumentation.webViewPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);

            // Both the request-based and the older code-based error callbacks are forwarded, so
            // errors are reported through whichever one the platform calls.
            WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);

            WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

            WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);

            WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    };

    /**
     * Only the two-argument constructor, the one used when the view is inflated from XML, installs
     * the client and the settings.
     */
    public X5HelpWebView(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5HelpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Once this client is installed, link navigation and error reporting go through it.
        this.setWebViewClient(client);
        this.initWebViewSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access and universal access from file URLs are both off, so pages cannot read local
        // files through these routes.
        webSettings.setAllowFileAccess(false);  //不允许访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);   //支持放大
        webSettings.setBuiltInZoomControls(true);   //启用内置放大
        webSettings.setUseWideViewPort(true);
        // Allows pages to open new windows, together with the JavaScript window opening set above.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true); //本地存储权限
        webSettings.setGeolocationEnabled(true);    //地理数据访问权限
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // With no cache, every load fetches its content from the network.
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);

    }

    public void loadUrl(String url) {
        // Reports the load to instrumentation before it starts.
        WebViewInstrumentation.loadUrlInOverride(this, url);
        super.loadUrl(url);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (RoomInfo.getInstance().getHelpaType() == false && viewState != 2) {
            if (clickView != null) {
                // A touch that Tools.isInView places outside clickView returns false, so neither
                // this view nor its children handle it; when this happens on a down event, the
                // rest of that gesture is not delivered here.
                if (!Tools.isInView(event, clickView)) {
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (RoomInfo.getInstance().getHelpaType() == false && viewState != 2) {
            if (clickView != null) {
                if (!Tools.isInView(event, clickView)) {
                    // Keeps an outside touch from reaching child views by intercepting it under
                    // the same conditions used in dispatchTouchEvent.
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Children are drawn without change.
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Passing null turns the touch limit off.
     */
    public void setClickView(View view) {
        this.clickView = view;
    }

    public void setState(int type) {
        // Pass 2 to lift the touch limit regardless of RoomInfo.
        this.viewState = type;
    }

}
