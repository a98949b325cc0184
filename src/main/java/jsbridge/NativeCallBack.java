package jsbridge;

import org.json.JSONObject;

/**
 * What the app waits for after calling into the page: the page's answer, handed back under the
 * callback id the call was made with.
 */
public interface NativeCallBack {
    void onCallBackFormJs(JSONObject jsonObject);
}
