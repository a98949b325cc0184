/*
 * Error value passed to evaluation callbacks: a numeric code, such as one of the negative
 * constants below, and an optional message, both of which stay mutable through setters.
 */
package com.cyvonex.libraryeva.model;

import androidx.annotation.Keep;

@Keep
public class EvError {

    /**
     * Codes run downward by one from -1000, so each constant is distinct and none equals the
     * default code 0.
     */
    public static final int ERROR_UNKOWN = -1000;
    public static final int ERROR_CONFIG = -1001;
    public static final int ERROR_STATUS = -1002;
    public static final int ERROR_NET_BROKEN = -1003;
    public static final int ERROR_SERVER_TIMEOUT = -1004;
    public static final int ERROR_AUTH_FAILED = -1005;
    public static final int ERROR_NO_RECORD_PERMISSION = -1006;
    public static final int ERROR_NO_STORAGE_PERMISSION = -1007;
    public static final int ERROR_PARAMS = -1008;
    public static final int ERROR_NOT_SUPORTED_TYPE = -1009;
    public static final int ERROR_SDK = -1010;

    private int code;
    private String message;

    /**
     * Leaves code at 0, which matches none of the constants, and leaves message null until a
     * setter runs; the one-argument constructor also leaves message null.
     */
    public EvError() {
    }

    public EvError(int code) {
        this.code = code;
    }

    public EvError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
