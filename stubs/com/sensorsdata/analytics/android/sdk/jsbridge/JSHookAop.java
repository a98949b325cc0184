// Stand-in for the Sensors Analytics SDK (not served): the hook its plugin puts before a
// WebView.loadUrl to inject its JS bridge. The load itself is the caller's; nothing is injected here.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }
}
