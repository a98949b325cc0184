/*
 * Declares a Retrofit GET call to the family detail endpoint that sends a timestamp and a sign as
 * query parameters and parses the body as a ChildListBean.
 */
package com.melderio.cyvonex.engine.children.api;

import com.melderio.cyvonex.engine.book.data.bean.ChildListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChildrenListService {

    @GET("/app/api/intern/family/getDetail")
    Call<ChildListBean> getChildList(@Query("timestamp") String timestamp,
                                     @Query("sign") String sign);

}
