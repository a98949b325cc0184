/*
 * Generic result callback: onResponse receives the parsed body, and onError receives a code and a
 * message.
 */
package com.cyvonex.middleware.playbackcontrol.net;

public interface IReqCallback<T> {

    void onResponse(T t);

    void onError(int code, String message);

}
