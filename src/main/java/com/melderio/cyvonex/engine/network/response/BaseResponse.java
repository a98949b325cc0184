/*
 * Gson-friendly holder for one server reply: a status code, several separate message strings,
 * success and failure flags, a server time and an optional typed payload. Each field has a plain
 * getter and setter.
 */
package com.melderio.cyvonex.engine.network.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class BaseResponse<T> {

    private int code;
    private String desc;
    private String localMsg;
    private String message;
    private String msg;
    /**
     * success and failed are stored independently, and nothing here keeps them opposite, so both
     * are read exactly as the server sent them.
     */
    private boolean success;
    private boolean failed;
    private long systemTime;
    /**
     * The payload may be absent from a reply, so callers must check getData for null before using
     * it.
     */
    @Nullable
    private T data;

    public int getCode() {
        return code;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
