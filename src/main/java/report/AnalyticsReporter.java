package report;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports to analytics how a call of a page into a native module went.
 */
public class AnalyticsReporter {
    private static final String EVENT = "hybrid_api_call";

    public static void reportSuccess(String api) {
        report(api, true, "", "");
    }

    public static void reportFailure(String api, String message, String extra) {
        report(api, false, message, extra);
    }

    private static void report(String api, boolean success, String message, String extra) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("api", api);
            properties.put("success", success);
            properties.put("message", message);
            properties.put("extra", extra);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(EVENT, properties);
    }
}
