// Stand-in for the Sensors Analytics SDK (not served), which sends tracked events to the
// analytics server. Here it keeps the login id, the super properties and the tracked events (each
// with the super properties merged in) in memory and sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    private SAConfigOptions options;
    private String loginId;
    private final JSONObject superProperties = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        sharedInstance().options = options;
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    public synchronized void logout() {
        loginId = null;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        copy(properties, superProperties);
    }

    public synchronized void unregisterSuperProperty(String key) {
        superProperties.remove(key);
    }

    public void trackAppInstall() {
        track("$AppInstall", null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            JSONObject all = new JSONObject();
            copy(superProperties, all);
            if (properties != null) {
                copy(properties, all);
            }
            event.put("event", eventName);
            event.put("login_id", loginId);
            event.put("properties", all);
        } catch (JSONException e) {
            return;
        }
        events.add(event);
    }

    private static void copy(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
