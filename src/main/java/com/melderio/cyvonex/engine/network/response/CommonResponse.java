/*
 * Response for a single payload of V, marked Serializable so it can go where Java serialization is
 * expected.
 */
package com.melderio.cyvonex.engine.network.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CommonResponse<V> extends BaseResponse<V> implements Serializable {
    /**
     * 服务器成功响应
     */
    public static final int SUCCESS_CODE = 200;
}
