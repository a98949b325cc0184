/*
 * Generic response envelope with status code, message and typed payload.
 */
package com.cyvonex.middleware.playbacksdk.api;

import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

public class BaseResp<T> implements IKeep {
    public int code;
    public String msg;
    public T data;
}
