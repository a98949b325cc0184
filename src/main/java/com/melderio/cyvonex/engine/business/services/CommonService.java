package com.melderio.cyvonex.engine.business.services;

import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.business.bean.AllotResultBean;
import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.business.bean.AppStatusData;
import com.melderio.cyvonex.engine.business.bean.CMSConfigResponse;
import com.melderio.cyvonex.engine.business.bean.LearningInfo;
import com.melderio.cyvonex.engine.business.bean.ServerTimeBean;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;
import com.melderio.cyvonex.engine.business.bean.WebLogRequestBean;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Requests shared by several business screens (common host).
 */
public interface CommonService {

    /**
     * The family's children; map carries the signed timestamp.
     */
    @GET("/app/api/intern/family/getDetail")
    Call<CommonResponse<StudentList>> getChildListData(@QueryMap Map<String, String> map);

    /**
     * Whether the signed-in parent has bought no course yet.
     */
    @GET("/app/api/intern/parent/isUnpaidUser")
    Call<CommonResponse<Boolean>> verifyUnpaidUser();

    /**
     * Course entitlements bought but not yet given to a child.
     */
    @GET("/app/api/equity/waitAllotList")
    Call<CommonResponse<List<WaitAllotBean>>> getWaitAllotList();

    @GET("/app/api/equity/waitAllotList")
    Observable<CommonListResponse<WaitAllotBean>> getWaitAllotListObservable();

    /**
     * The children an entitlement can be given to.
     */
    @GET("/app/api/equity/allotStudentList")
    Call<CommonResponse<List<AllotStudentBean>>> getAllotStudentList(@Query("equityId") long equityId);

    @GET("/app/api/equity/allotStudentList")
    Observable<CommonListResponse<AllotStudentBean>> getAllotStudentListObservable(@Query("equityId") long equityId);

    /**
     * Gives an entitlement to a child: equityId, studentId.
     */
    @POST("/app/api/equity/allot")
    Call<CommonResponse<AllotResultBean>> allot(@Body Map<String, Long> body);

    /**
     * Sets an entitlement's status (2: put aside): equityId, status.
     */
    @POST("/app/api/equity/changeStatus")
    Call<CommonResponse<Boolean>> changeStatus(@Body Map<String, Object> body);

    /**
     * The room link of an AI lesson for a child.
     */
    @GET("/app/api/ai/classroom/url")
    Call<CommonResponse<AICourseRoomBean>> getAIClassRoomData(@Query("studentId") String studentId, @Query("lessonId") long lessonId);

    @GET("/app/api/common/serverTime")
    Call<CommonResponse<ServerTimeBean>> getServiceTimeData();

    /**
     * The parent's account state, e.g. whether to ask for a phone number.
     */
    @GET("/app/api/intern/parent/appStatus")
    Call<CommonResponse<AppStatusData>> getAppStatusData(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * The parent's children's learning summary on the home page.
     */
    @GET("/app/api/intern/parent/learningInfo")
    Observable<CommonListResponse<LearningInfo>> getLearningInfoForObservable(@Query("userId") long userId);

    /**
     * A CMS content tree (gateway host) by key, down to the given depth.
     */
    @GET("/cms/api/config")
    Observable<CommonResponse<CMSConfigResponse>> getCmsConfig(@Query("key") String key, @Query("level") int level);

    /**
     * Web-log report (log host), e.g. study time.
     */
    @POST("/app/api/log/report")
    Call<CommonResponse<Object>> reportStudyTime(@Body WebLogRequestBean request);
}
