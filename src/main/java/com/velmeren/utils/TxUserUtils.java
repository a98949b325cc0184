/*
 * Converts a JSON message into a RoomUser, copying fixed fields and storing the whole object as
 * properties via AppRtcUtils.jsonToMap1.
 */
package com.velmeren.utils;

import android.text.TextUtils;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.velmeren.room.entity.RoomUser;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class TxUserUtils {
    /**
     * json To User
     */
    public static RoomUser getTxJsonToUser(JSONObject jsMessage) {
        // Null or empty-text input returns null instead of an empty user.
        if (jsMessage == null || TextUtils.isEmpty(JSONObjectInstrumentation.toString(jsMessage))) return null;
        RoomUser user = new RoomUser();
        try {
            // Absent keys fall back to the opt defaults, empty string or 0, so a partial message
            // still yields a user.
            user.setNickName(jsMessage.optString("nickname"));
            user.setRole(jsMessage.optInt("role"));
            user.setPeerId(jsMessage.optString("id"));
            user.setDeviceType(jsMessage.optString("devicetype"));
            user.setUiVersion(jsMessage.optString("uiversion"));
            user.setPublishState(jsMessage.optInt("publishstate"));
            user.setVersion(jsMessage.optString("version"));
            user.setProperties(AppRtcUtils.jsonToMap1(jsMessage));
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so callers never get null for that failure.
            throw new RuntimeException(e);
        }
        return user;
    }
}
