/*
 * Retrofit interface listing the GET endpoints that the course screens use: course-card lists,
 * lesson schedules, subjects, course-tree levels and units, a rights check, an AI lesson list and
 * a card-detail hierarchy. Each method only builds a Call, and the caller must execute or enqueue
 * it. Single objects come back wrapped in CommonResponse and lists in CommonListResponse. Methods
 * that take a HashMap turn each of its entries into a query parameter.
 */
package com.melderio.cyvonex.engine.course.services;

import com.melderio.cyvonex.engine.course.bean.CourseOrderlyLevelBean;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyUnitBean;
import com.melderio.cyvonex.engine.course.bean.DinoRightsExistsResp;
import com.melderio.cyvonex.engine.course.bean.MyAICourseListBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseListBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseListHierarchyBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeBean;
import com.melderio.cyvonex.engine.course.bean.SubjectBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MyCourseService {
    /**
     * Only this method adds a Content-type header, and it applies to this request alone.
     */
    @GET("/pad/api/course/package/getCourseCardList")
    @Headers("Content-type:application/x-www-form-urlencoded")
    Call<CommonListResponse<MyCourseTypeBean>> getCourseTypeList(@QueryMap HashMap<String, Object> params);

    /**
     * The random schedule comes back as a list of CourseBean, while the orderly variant below
     * returns one MyCourseListBean.
     */
    @GET("/pad/api/course/package/getClassScheduleForRandom")
    Call<CommonListResponse<CourseBean>> getLessonListRandom(@QueryMap HashMap<String, Object> params);

    @GET("/pad/api/course/package/getClassScheduleByOrderlyClass")
    Call<CommonResponse<MyCourseListBean>> getLessonListByOrderly(@QueryMap HashMap<String, Object> params);

    @GET("/pad/api/course/package/getCourseSubjectList")
    Call<CommonListResponse<SubjectBean>> getSubjectList(@Query("studentId") String studentId);

    /**
     * Because courseId is a primitive long, it is always sent, even when its value is 0.
     */
    @GET("/pad/api/course/tree/findLevelByCourseId")
    Call<CommonResponse<CourseOrderlyLevelBean>> getLevelByCourseId(@Query("courseId") long courseId, @Query("studentId") String studentId);

    @GET("/pad/api/course/tree/findUnitsByLevelId")
    Call<CommonListResponse<CourseOrderlyUnitBean>> getUnitsByLevelId(@QueryMap HashMap<String, Object> params);

    /**
     * Its path starts with /api/masti rather than the /pad prefix that every other endpoint here
     * uses.
     */
    @GET("/api/masti/dinoRightsExists")
    Call<CommonResponse<DinoRightsExistsResp>> hasDinoRights(@Query("userId") String userId);

    /**
     * The boxed Long and Integer parameters let callers pass null, and Retrofit then leaves that
     * query parameter out of the URL.
     */
    @GET("/pad/api/course/package/getEquityLessonList")
    Call<CommonResponse<MyAICourseListBean>> getAICourseLessonList(@Query("studentId") String studentId, @Query("cardCode") String cardCode, @Query("courseId") Long courseId, @Query("levelId") Long levelId, @Query("unitId") Long unitId, @Query("isUnlockAIEquity") Integer isUnlockAIEquity);

    /**
     * Unlike findUnitsByLevelId, this lookup sends only courseId and no student identifier.
     */
    @GET("/pad/api/course/tree/findUnitsByCourseId")
    Call<CommonListResponse<CourseOrderlyUnitBean>> getOrderlyUnitDataFromCourseId(@Query("courseId") long courseId);

    @GET("/pad/api/course/package/getCourseCardDetail")
    Call<CommonResponse<MyCourseListHierarchyBean>> getMyCourseListHierarchy(@QueryMap HashMap<String, Object> params);

}
