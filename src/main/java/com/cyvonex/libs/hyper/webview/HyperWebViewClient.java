package com.cyvonex.libs.hyper.webview;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cyvonex.libs.hyper.DebugUtil;

/**
 * Page client of the hybrid container: it traces each page load (start, end with its duration,
 * errors) to the debug recorder.
 */
public class HyperWebViewClient extends android.webkit.WebViewClient {
    private long pageStartedAt;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageStartedAt = SystemClock.elapsedRealtime();
        DebugUtil.trackUrl(url, "start");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DebugUtil.trackUrlLoadEnd(url, SystemClock.elapsedRealtime() - pageStartedAt);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        DebugUtil.trackErrorMessage(String.valueOf(request.getUrl()), String.valueOf(error.getDescription()));
    }
}
