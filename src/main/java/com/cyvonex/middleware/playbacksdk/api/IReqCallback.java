/*
 * Receives either a parsed response or an error code with message.
 */
package com.cyvonex.middleware.playbacksdk.api;

public interface IReqCallback<T> {
    void onResponse(T t);
    void onError(int code, String errorMsg);
}
