// Stand-in for the OpenRUM APM agent (proprietary, not served): the hooks its instrumentation puts
// around click and page-change handlers to time them. Here they record nothing.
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
