package com.cyvonex.playback.net.bean.resp;

/**
 * The stars a student earned in a class; code 0 means success.
 */
public class StarResponseBean {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    @Override
    public String toString() {
        return "StarResponseBean{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
