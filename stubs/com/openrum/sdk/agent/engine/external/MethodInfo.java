// Stand-in for the OpenRUM APM agent (proprietary, not served): the click and page-select trace
// points its instrumentation adds. They only record timings, so here they do nothing.
package com.openrum.sdk.agent.engine.external;

import android.view.View;

public final class MethodInfo {
    private MethodInfo() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventEnd() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
    }

    public static void onPageSelectedEnd() {
    }
}
