// Stand-in for the Sensors Analytics SDK (not served): the click, dialog and tab trace points its
// build plugin adds. They only record, so here they do nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackTabLayoutSelected(Object owner, Object tab) {
    }
}
