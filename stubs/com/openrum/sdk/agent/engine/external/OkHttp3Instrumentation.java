// Stand-in for the OpenRUM APM agent (proprietary, not served): its hook on OkHttpClient.Builder,
// which adds its tracing interceptor and builds. Here it only builds.
package com.openrum.sdk.agent.engine.external;

import okhttp3.OkHttpClient;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
