package com.melderio.cyvonex.engine.study_home.services;

import com.melderio.cyvonex.engine.course.bean.DinoRightsExistsResp;
import com.melderio.cyvonex.engine.course.bean.SubjectBean;
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.study_home.model.TabData;
import com.melderio.cyvonex.engine.study_home.model.TabItemData;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Requests of the pad study home (common host): its tabs, the lessons of the default child and
 * the extra cards of the other tabs.
 */
public interface StudyHomeService {

    @GET("/api/masti/dinoRightsExists")
    Observable<CommonResponse<DinoRightsExistsResp>> hasDinoRightsObservable(@Query("userId") String userId);

    @GET("/pad/api/course/package/getCourseSubjectList")
    Observable<CommonListResponse<SubjectBean>> getSubjectList(@Query("studentId") String studentId);

    /**
     * The lessons of one classStatus (BOOKED or COMPLETED) between pageStartIndex and
     * pageEndIndex, both included.
     */
    @GET("/pad/api/class/getHomeLessonData")
    Call<CommonListResponse<CourseBean>> getHomeLessonData(@QueryMap HashMap<String, Object> params);

    @GET("/pad/api/class/getHomeLessonData")
    Observable<CommonListResponse<CourseBean>> getHomeLessonDataObservable(@QueryMap HashMap<String, Object> params);

    /**
     * status 0: the AI lessons still to take.
     */
    @GET("/pad/api/course/ai/getLessonList")
    Call<CommonListResponse<AICourseBean>> getAICourseList(@Query("studentId") String studentId, @Query("status") int status);

    @GET("/pad/api/course/ai/getLessonList")
    Observable<CommonListResponse<AICourseBean>> getAICourseListObservable(@Query("studentId") String studentId, @Query("status") int status);

    @GET("/pad/api/home/tabs")
    Call<CommonListResponse<TabData>> getBottomBar();

    @GET("/pad/api/home/tabItems")
    Call<CommonListResponse<TabItemData>> getTabItems(@Query("tabCode") String tabCode);
}
