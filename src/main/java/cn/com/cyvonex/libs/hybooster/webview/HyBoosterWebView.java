package cn.com.cyvonex.libs.hybooster.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.router.UrlUtils;

import cn.com.cyvonex.libs.hybooster.ResourceUrlMapper;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;

import java.util.Map;

@Instrumented
public class HyBoosterWebView extends WebView {

    public HyBoosterWebView(Context context) {
        super(context);
    }

    public HyBoosterWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HyBoosterWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void loadUrl(String url) {
        WebViewInstrumentation.loadUrlInOverride(this,url);
        if (url == null) {
            url = "";
        }
        //file://的链接放行
        if (url.startsWith("file://") || disableHyBooster()) {
            super.loadUrl(url);
        } else {
            // An empty mapping result means there is no replacement, so the original URL is
            // loaded.
            String remoteFileUrl = ResourceUrlMapper.mapUrl(url);
            if (!TextUtils.isEmpty(remoteFileUrl)) {
                super.loadUrl(remoteFileUrl);
            } else {
                super.loadUrl(url);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setAllowFileAccess(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptEnabled(true);
        }
    }

    /**
     * Always false here, so the booster is on unless a subclass overrides this.
     */
    public boolean disableHyBooster() {
        return false;
    }

    @TargetApi(21)
    public boolean resourceInterceptAdjust(WebView webView, String resourceUrl) {
        String fileUrl = UrlUtils.convertUrl(resourceUrl);
        if (!TextUtils.isEmpty(fileUrl) && webView != null) {
            return UrlUtils.localFileExists(fileUrl);
        }
        return false;
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url == null) {
            url = "";
        }
        if (url.startsWith("file://") || disableHyBooster()) {
            super.loadUrl(url, additionalHttpHeaders);
        } else {
            String remoteFileUrl = ResourceUrlMapper.mapUrl(url);
            if (!TextUtils.isEmpty(remoteFileUrl)) {
                super.loadUrl(remoteFileUrl, additionalHttpHeaders);
            } else {
                super.loadUrl(url, additionalHttpHeaders);
            }
        }
    }
}
