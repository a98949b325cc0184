/*
 * Declares the Retrofit endpoints behind the course detail screens; each method returns an
 * unexecuted Call that the caller enqueues or executes. Most endpoints send their parameters as
 * query strings, and several pass a separate sign value beside the map.
 */
package com.melderio.cyvonex.engine.course_detail.services;

import com.melderio.cyvonex.engine.course_detail.bean.CourseDetailBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.bean.UpdateResourceStatusReq;
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CourseDetailService {

    /**
     * Although this is a POST, the whole map is sent as query parameters and there is no request
     * body.
     */
    @POST("/pad/api/class/detail")
    Call<CommonResponse<CourseDetailBean>> getCourseDetailData(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * The single argument becomes the classScheduleCode query parameter.
     */
    @GET("/app/api/webhub/booking/class/lessonDetail")
    Call<CommonResponse<PhoneCourseDetailModel>> getPhoneDetailData(
            @Query("classScheduleCode") String classCode
    );

    /**
     * The sign value is appended as its own query parameter after the map entries.
     */
    @GET("/pad/api/room/getMobileRequest")
    Call<CommonResponse<CourseRoomBean>> getClassRoomData(
            @QueryMap HashMap<String, Object> map, @Query("sign") String sign
    );

    @GET("/pad/api/room/enterClassRoomCallBack")
    Call<CommonResponse> sendEnterRoomStatus(
            @QueryMap HashMap<String, Object> map, @Query("sign") String sign
    );

    @GET("/pad/api/room/getWatchUrl")
    Call<CommonResponse<CourseReplayBean>> getReplayData(
            @Query("code") String studentClassCode, @Query("sign") String sign
    );

    @POST("/pad/api/material/viewStatus/update")
    Call<CommonResponse> reportPreviewStatus(
            @QueryMap HashMap<String, Object> map, @Query("sign") String sign
    );

    /**
     * This is the only endpoint here with a request body; the Retrofit converter serializes the
     * request object, and no sign is passed.
     */
    @POST("/pad/api/material/v2/viewStatus/update")
    Call<CommonResponse<Object>> updateResourceStatus(
            @Body UpdateResourceStatusReq req
    );

}
