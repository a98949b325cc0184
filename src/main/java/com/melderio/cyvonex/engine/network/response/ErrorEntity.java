/*
 * Holds an error from a network request: a server error code, its message and a separate local
 * message, each with plain accessors.
 */
package com.melderio.cyvonex.engine.network.response;

import androidx.annotation.Keep;

/**
 * 网络请求错误时返回的实体
 */
@Keep
public class ErrorEntity {
    private int code;       //服务器返回的错误码
    private String msg;      //错误提示
    /**
     * A second message field, set and read independently of msg.
     */
    private String localMsg;

    public int getCode() {
        return code;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
