/*
 * Declares the two Retrofit GET endpoints for courseware preview data, one for pad and one for
 * app. Each sends the token as the Authorization header and every entry of the signed map as a
 * query parameter, returning the common response wrapper around CourseWareBean.
 */
package com.melderio.cyvonex.engine.web.courseweb;

import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface CourseWareService {

    /**
     * 请求课件预览数据
     */
    @GET("/pad/api/material/courseware/preview")
    Call<CommonResponse<CourseWareBean>> getCourseWareData(@Header("Authorization") String token,
                                                           @QueryMap HashMap<String, Object> map);

    /**
     * 请求课件预览数据
     */
    @GET("/app/api/material/courseware/preview")
    Call<CommonResponse<CourseWareBean>> getCourseWareDataForApp(@Header("Authorization") String token, @QueryMap HashMap<String, Object> map);
}
