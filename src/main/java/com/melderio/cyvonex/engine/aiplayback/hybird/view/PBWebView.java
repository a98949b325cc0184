/*
 * Wraps the base hyper web view with a one-call setup for playback pages and a teardown that
 * empties the view before destroying it. setting should run before content loads: it enables
 * JavaScript, storage and gesture-free media, blocks file access, and routes load events to the
 * listener through PBWebViewClient. destroy clears caches, history and content, detaches the view,
 * then calls the base destroy.
 */
package com.melderio.cyvonex.engine.aiplayback.hybird.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;

import com.melderio.cyvonex.engine.aiplayback.hybird.config.PBLoadListener;
import com.melderio.cyvonex.engine.aiplayback.hybird.config.PBWebViewClient;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.cyvonex.libs.hyper.webview.HyperWebView;

public class PBWebView extends HyperWebView {
    public PBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 释放内存资源
     */
    @Override
    public void destroy() {
        clearCache(true);
        clearFormData();
        clearMatches();
        clearSslPreferences();
        clearDisappearingChildren();
        clearHistory();
        clearAnimation();


        // Loads a blank page through JSHookAop and then directly, replacing the current page
        // before teardown.
        JSHookAop.loadUrl(this, "about:blank");
        loadUrl("about:blank");

        removeAllViews();

        // A WebView should be out of the view tree before destroy, so the parent removes it first.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        freeMemory();
        super.destroy();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void setting(Activity mActivity, PBLoadListener listener) {
        // WebView的设置
        WebSettings webSettings = getSettings();

        // Pages cannot read local files, including from file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);


        clearCache(true);
        clearHistory();
        requestFocus();// 获取焦点
        webSettings.setDatabaseEnabled(true);//开启数据库
        // 0 is fully transparent, so whatever lies behind the view shows through until the page
        // draws.
        setBackgroundColor(0);

        String cacheDirPath = mActivity.getCacheDir().getAbsolutePath();

        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);

        // 支持缩放
        webSettings.setSupportZoom(true);
        // 不启用内置缩放装置
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(false);

        webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        setHorizontalScrollBarEnabled(false);// 使页面不能水平滚动
        setVerticalScrollBarEnabled(false); // 使页面不能垂直滚动

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Lets the page start audio and video without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setUseWideViewPort(true);
        //设置支持JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        setWebViewClient(new PBWebViewClient(listener));

        // Mixed content follows the platform's compatibility mode, allowing some insecure
        // sub-resources on secure pages.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
