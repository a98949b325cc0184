/*
 * Generic request wrapper whose public body field carries the payload, plus the JSON content type
 * used when posting it.
 */
package com.melderio.cyvonex.engine.network.response;

import androidx.annotation.Keep;

@Keep
public class BaseRequestParams<T> {

    public static final String JSON_MIME_TYPE = "application/json; charset=utf-8"; //post json的类型

    public T body;

}
