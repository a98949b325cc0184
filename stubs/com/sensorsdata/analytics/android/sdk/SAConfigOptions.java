// Stand-in for the Sensors Analytics SDK (not served): its start-up options (server URL and the
// auto-tracked event types).
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }
}
