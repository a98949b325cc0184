// Stand-in for the RTC SDK's web view (com.velmeren.tkwebview, proprietary, not served): a plain
// android.webkit.WebView.
package com.velmeren.tkwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TKWebView extends WebView {
    public TKWebView(Context context) {
        super(context);
    }

    public TKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
