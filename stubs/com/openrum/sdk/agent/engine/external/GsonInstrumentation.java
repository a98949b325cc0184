// Stand-in for the OpenRUM APM agent (proprietary, not served): its hooks around Gson, which time
// the call and hand it on. Here they only hand it on.
package com.openrum.sdk.agent.engine.external;

import com.google.gson.Gson;

public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
