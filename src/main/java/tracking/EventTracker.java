package tracking;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a page event to analytics, with the page (activity) it happened on.
 */
public class EventTracker {

    public static void track(Activity activity, String eventName, JSONObject properties) {
        JSONObject event = properties == null ? new JSONObject() : properties;
        if (activity != null) {
            try {
                event.put("$screen_name", activity.getClass().getName());
            } catch (JSONException ignored) {
            }
        }
        SensorsDataAPI.sharedInstance().track(eventName, event);
    }
}
