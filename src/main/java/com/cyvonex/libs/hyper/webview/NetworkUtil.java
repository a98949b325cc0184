package com.cyvonex.libs.hyper.webview;

import android.content.Context;

/** Same check as NetworkStatus, under the name some pages' hosts use. */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkStatus.isConnected(context);
    }
}
