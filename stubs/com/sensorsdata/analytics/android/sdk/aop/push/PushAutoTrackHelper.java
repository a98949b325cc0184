// Stand-in for the Sensors Analytics SDK (not served): the push-open hook its plugin inserts.
// Nothing is tracked here.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Intent;

public final class PushAutoTrackHelper {
    private PushAutoTrackHelper() {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }
}
