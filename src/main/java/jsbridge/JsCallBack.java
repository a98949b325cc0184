package jsbridge;

import org.json.JSONObject;

/**
 * The answer to one call from the page: the data goes back to the page under the call's callback id.
 */
public interface JsCallBack {
    void onCallBack(JSONObject data);
}
