// Stand-in for the OpenRUM APM agent (proprietary, not served): its entry point, which sends the
// app's user id, extra fields and traces to the RUM server. Here it keeps what it is given and
// sends nothing.
package com.openrum.sdk.agent;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OpenRum {
    private static String userId;
    private static final Map<String, Object> extraInfo = new LinkedHashMap<>();

    private final String appId;
    private String configAddress;

    private OpenRum(String appId) {
        this.appId = appId;
    }

    public static OpenRum withAppID(String appId) {
        return new OpenRum(appId);
    }

    public OpenRum withConfigAddress(String address) {
        configAddress = address;
        return this;
    }

    public void start(Context context) {
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static void setExtraInfo(Map<String, ?> info) {
        extraInfo.clear();
        if (info != null) {
            extraInfo.putAll(info);
        }
    }
}
