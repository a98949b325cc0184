/*
 * Receives either the parsed response or an error code and message.
 */
package com.cyvonex.playback.net;

public interface IReqCallback<T> {
    void onResponse(T t);

    void onError(int code,String msg);
}
