package com.cyvonex.libs.hyper.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A module's answer to the page: a status code, a message and the data, sent as
 * {"code":..,"msg":..,"data":{..}}.
 */
public class WebResponse {
    public final int code;
    public final String msg;
    public final JSONObject data;

    public WebResponse(int code, String msg, JSONObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg == null ? "" : msg);
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
