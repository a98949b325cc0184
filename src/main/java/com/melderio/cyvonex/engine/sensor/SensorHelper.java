/*
 * Wraps the analytics SDK behind static calls. init starts the SDK, then registers super
 * properties describing the app, device and process, which the SDK attaches to later events. login
 * and logout bind or clear a user identity made from an id and a role. Four track helpers send
 * page_show, page_click, page_trigger and page_view events with properties built by the caller,
 * and addCommonParams and unregisterCommonParams add or remove further super properties. Every
 * call after init goes through SensorsDataAPI.sharedInstance(), the instance that init started.
 */
package com.melderio.cyvonex.engine.sensor;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.melderio.cyvonex.engine.utils.AppInfoUtil;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class SensorHelper {
    public static final String PAGE_SHOW = "page_show";
    public static final String PAGE_CLICK = "page_click";
    public static final String PAGE_TRIGGER = "page_trigger";
    public static final String PAGE_VIEW = "page_view";

    public static final String KEY_CR_CODE = "crcode";
    public static final String KEY_STUDENT_ID = "student_id";
    public static final String KEY_PARENT_ID = "parent_id";
    public static final String KEY_BUSINESS = "business";

    /**
     * Convenience entry that starts tracking against a fixed server URL; the four-argument init
     * does the rest.
     */
    public static void init(Context context, String crCode, boolean debug) {
        final String url = "https://analytics.example/sa?project=misc";
        init(context, url, crCode, debug);
    }

    public static void init(Context context, String url, String crCode, boolean debug) {
        // Starts the SDK with the given server URL, then registers one JSON object of super
        // properties and records an install event. The debug flag only adds a "-debug" suffix to
        // app_name, so an app name X becomes X-debug. A JSONException while building the
        // properties is printed, and both registerSuperProperties and trackAppInstall are skipped,
        // but the SDK stays started.
        SAConfigOptions saConfigOptions = new SAConfigOptions(url);
        // app start, app end, click and screen view
        saConfigOptions.setAutoTrackEventType(15);
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);

        try {
            JSONObject productJSON = new JSONObject();
            if (!debug) {
                productJSON.put("app_name", AppInfoUtil.getAppName(context));
            } else {
                productJSON.put("app_name", AppInfoUtil.getAppName(context) + "-debug");
            }
            productJSON.put("product", SensorConfig.getProduct());
            // A device counts as Phone only when it is a phone and also supports the phone client;
            // otherwise device_type and client both report the Pad values.
            boolean isPhone = DeviceUtil.isPhone(context) && DeviceUtil.isSupportPhoneClient(context);
            productJSON.put("device_type", isPhone ? "Phone" : "Pad");
            productJSON.put("crcode", crCode);
            productJSON.put("client", isPhone ? "Mobile_APP" : "Pad_APP");
            productJSON.put("app_build_version", AppInfoUtil.getVersionName());
            productJSON.put("process_id", Process.myPid());
            // Process.myProcessName is available from API 33 (TIRAMISU), so older releases fall
            // back to AppInfoUtil.
            productJSON.put("process", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Process.myProcessName() : AppInfoUtil.getProcessName(context));

            SensorsDataAPI.sharedInstance().registerSuperProperties(productJSON);

            SensorsDataAPI.sharedInstance().trackAppInstall();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void login(String id, String role) {
        // The call is ignored when either part is empty; otherwise the login id is id and role
        // joined by a hyphen, so id 123 with role parent gives 123-parent.
        if (StringUtil.isEmpty(id) || StringUtil.isEmpty(role)) {
            return;
        }
        StringBuilder loginBuilder = new StringBuilder(id);
        loginBuilder.append("-");
        loginBuilder.append(role);
        SensorsDataAPI.sharedInstance().login(loginBuilder.toString());
    }

    public static void sensorShow(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(PAGE_SHOW, properties);
    }

    public static void sensorClick(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(PAGE_CLICK, properties);
    }

    public static void sensorTrigger(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(PAGE_TRIGGER, properties);
    }

    public static void sensorView(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(PAGE_VIEW, properties);
    }

    public static void sensorTrigger(String eventId, String content) {
        // Builds an event_id and content pair and sends it as a page_trigger event; a
        // JSONException drops the event after printing the trace.
        JSONObject params = new JSONObject();
        try {
            params.put("event_id", eventId);
            params.put("content", content);
            sensorTrigger(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sensorTrigger(String eventId, String content, Map<String, String> extParamMap) {
        // Same as the two-argument form, except that a non-empty extParamMap is turned into a JSON
        // object and sent as a string under str1. A null or empty map leaves str1 out.
        JSONObject params = new JSONObject();
        try {
            params.put("event_id", eventId);
            params.put("content", content);
            if (extParamMap != null && !extParamMap.isEmpty()) {
                params.put("str1", JSONObjectInstrumentation.toString(new JSONObject(extParamMap)));
            }

            sensorTrigger(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addCommonParams(Map<String, Object> map) {
        // Copies every map entry into one JSON object and registers it as super properties; a null
        // or empty map does nothing. Any exception is caught, not only JSONException, so one
        // failing entry cancels registration of the whole batch.
        if (map == null || map.size() == 0) {
            return;
        }
        try {
            JSONObject productJSON = new JSONObject();
            Set<Map.Entry<String, Object>> set = map.entrySet();
            for (Map.Entry<String, Object> entry : set) {
                productJSON.put(entry.getKey(), entry.getValue());
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(productJSON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addCommonParams(String key, String value) {
        // Wraps a single key and value in a map so it follows the same path as the batch form.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, value);
        addCommonParams(hashMap);
    }

    public static void unregisterCommonParams(String key) {
        // Removes one super property, whether it was registered by init or by addCommonParams.
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(key);
    }
}
