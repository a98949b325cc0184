// Stand-in for the OpenRUM APM agent (proprietary, not served): the application start-up trace
// points its instrumentation adds. They only record timings, so here they do nothing.
package com.openrum.sdk.agent.engine.external;

import android.app.Application;
import android.content.Context;

public final class AppStateInfo {
    private AppStateInfo() {
    }

    public static void attachBaseContextBegin(Application application, Context base) {
    }

    public static void attachBaseContextEnd() {
    }

    public static void onCreateAppBegin(String name) {
    }

    public static void onCreateAppEnd(String name) {
    }
}
