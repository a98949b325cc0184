package com.cyvonex.libs.hyper.webview;

import android.content.Context;

/** Same check as NetworkStatus, under the name some pages' hosts use. */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        return NetworkStatus.isConnected(context);
    }
}
