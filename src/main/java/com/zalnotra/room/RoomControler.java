package com.zalnotra.room;

import org.json.JSONObject;

/**
 * The room's switches, taken from the room properties at the join; unset switches are off.
 */
public class RoomControler {
    private static JSONObject switches = new JSONObject();

    public static void setSwitches(JSONObject properties) {
        switches = properties == null ? new JSONObject() : properties;
    }

    private static boolean on(String key) {
        return switches.optBoolean(key, false);
    }

    public static boolean isShowAssistantAV() {
        return on("isShowAssistantAV");
    }

    public static boolean isTeaClosecamera() {
        return on("isTeaClosecamera");
    }

    public static boolean isOnlyCanDraw() {
        return on("isOnlyCanDraw");
    }

    public static boolean isDisablecamera() {
        return on("isDisablecamera");
    }

    public static boolean isReleasedBeforeClass() {
        return on("isReleasedBeforeClass");
    }

    public static boolean isHideStudentWifiStatus() {
        return on("isHideStudentWifiStatus");
    }

    public static boolean isHideChatButton() {
        return on("isHideChatButton");
    }

    public static boolean isAllowedSendChatUrl() {
        return on("isAllowedSendChatUrl");
    }

    public static boolean isShowChatList() {
        return on("isShowChatList");
    }

    public static boolean isShowQA() {
        return on("isShowQA");
    }

    public static boolean isclickRase() {
        return on("isclickRase");
    }
}
