/*
 * Response whose payload is an ArrayList of V, reusing every BaseResponse field and accessor.
 */
package com.melderio.cyvonex.engine.network.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class CommonListResponse<V> extends BaseResponse<ArrayList<V>> {

}
