/*
 * On each broadcast it first reports the receipt to PushAutoTrackHelper. If connectivityManager
 * has been assigned from outside, it then reads the Wi-Fi and mobile NetworkInfo. A connected
 * Wi-Fi network makes it return quietly. The other cases end with the throw described below.
 */
package com.cyvonex.app.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetworkInfoReceiver extends BroadcastReceiver {

    /**
     * This field is public and is not set in this class; while it is null, onReceive only does the
     * tracking call.
     */
    public ConnectivityManager connectivityManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (connectivityManager == null) {
            return;
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Throws a NullPointerException when no network or only mobile data is connected
        if ((mobileInfo == null || !mobileInfo.isConnected()) &&
                (wifiInfo == null || !wifiInfo.isConnected())) {
            throw null;
        }
        // Wi-Fi being connected returns here no matter what the mobile network's state is.
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return;
        }
        if (mobileInfo != null && mobileInfo.isConnected() && (wifiInfo == null || !wifiInfo.isConnected())) {
            throw null;
        }
    }
}
