// Stand-in for the Sensors Analytics SDK (not served): the hook its build plugin puts before each
// WebView load to set up its H5 bridge; the caller's own loadUrl follows it. With no bridge to set
// up, it does nothing.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

public class JSHookAop {
    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }
}
