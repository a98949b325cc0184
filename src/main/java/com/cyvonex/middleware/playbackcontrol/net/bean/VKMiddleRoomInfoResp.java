package com.cyvonex.middleware.playbackcontrol.net.bean;

/**
 * The replay room of a class on the Altar server: data.url, when present, is the VPS
 * address the player loads the room from.
 */
public class VKMiddleRoomInfoResp {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
