/*
 * Enum of SDK errors, each pairing a numeric code with a user-facing message.
 */
package com.cyvonex.middleware.playbackcontrol.module;

/**
 * Description: SDK错误码
 */
public enum Error {

    /**
     * The request failure uses a negative code, while the data and support errors use codes 100 to
     * 102.
     */
    DATANULL_INVOKER(100, "请求接口数据为空"), ISDB_INVOKER(101,"暂不支持多贝回放"), DATANULL_ALTER(102,"请求接口数据为空"),REQUEST_ERROR(-100,"接口请求异常，请检查网络或重试");

    public int errorCode;
    public String errorMsg;

    Error(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
