/*
 * Declares the home page HTTP endpoints as a Retrofit interface. Each method returns either an
 * RxJava Observable, which sends its request when subscribed, or a Retrofit Call, which sends when
 * executed or enqueued. CommonResponse wraps single objects and CommonListResponse wraps lists.
 * The study resource config and study resource endpoints each appear twice with the same path and
 * query parameters, once per return style, so a change to a path or parameter must be made in
 * both.
 */
package com.melderio.cyvonex.engine.home.services;

import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.business.bean.LinkUrlResp;
import com.melderio.cyvonex.engine.business.bean.ReminderCardResp;
import com.melderio.cyvonex.engine.business.bean.StudyVideoListResponse;
import com.melderio.cyvonex.engine.home.model.BannerData;
import com.melderio.cyvonex.engine.home.model.BookGuideBean;
import com.melderio.cyvonex.engine.home.model.BrandInfoBean;
import com.melderio.cyvonex.engine.home.model.ContactServiceBean;
import com.melderio.cyvonex.engine.home.model.DiamondBean;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.home.model.ParentHomeModel;
import com.melderio.cyvonex.engine.home.model.StudyResourceSections;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ParentHomeService {


    /**
     * Every entry in params becomes a query parameter alongside sign. Retrofit rejects a null
     * value inside a QueryMap, so callers must drop null entries before the call.
     */
    @GET("/api/intern/app/home/getParentHome")
    Observable<CommonResponse<ParentHomeModel>> fetchHomePages(@QueryMap HashMap<String, Object> params, @Query("sign") String sign);



    /**
     * Takes no arguments. The leading slash makes Retrofit resolve the path from the host root of
     * the base URL, dropping any path the base URL has, and the same holds for every endpoint
     * here.
     */
    @GET("/app/homePage/operationInfo")
    Observable<CommonResponse<HomeModel>> homePageOperationInfo();

    @GET("/app/homePage/courseInfo")
    Observable<CommonResponse<HomeModel>> courseInfo();

    /**
     * 获取钻石位置
     */
    @GET("/api/intern/app/home/diamondPosition")
    Observable<CommonListResponse<DiamondBean>> getDiamondPosition();

    /**
     * 获取vlog列表
     *
     * @param studentId 学生id
     * @param pageNo    页码
     * @param pageSize  每页数量
     */
    @GET("/api/intern/app/home/getVlogList")
    @Deprecated
    Observable<CommonResponse<StudyVideoListResponse>> getVLogList(@Query("studentId") String studentId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 获取推广banner
     */
    @GET("/app/api/trail/prefill/home")
    Call<CommonListResponse<BannerData>> getFreeBanner();

    @GET("/app/config/scheduleUrl")
    Call<CommonResponse<LinkUrlResp>> getScheduleUrl();



    @GET("/app/homePage/brandInfo")
    Observable<CommonListResponse<BrandInfoBean>> brandInfo();

    /**
     * A null parentId makes Retrofit leave the query parameter out rather than send an empty
     * value.
     */
    @GET("/app/api/class/bookGuide")
    Observable<CommonResponse<BookGuideBean>> getBookGuide(@Query("parentId") Long parentId);

    @GET("/app/api/intern/parent/checkReminderCard")
    Call<CommonResponse<ReminderCardResp>> checkReminderCard();

    @GET("/app/config/contactService")
    Observable<CommonResponse<ContactServiceBean>> contactService();


    @GET("/api/intern/app/home/getStudyResourceConfig")
    Call<CommonListResponse<StudyResourceSections>> getStudyResourceConfig();

    @GET("/api/intern/app/home/getStudyResourceConfig")
    Observable<CommonListResponse<StudyResourceSections>> getStudyResourceConfigObservable();

    /**
     * If studentId is null the parameter is left out; pageNo and pageSize are primitives and are
     * always sent.
     */
    @GET("/api/intern/app/home/getStudyResource")
    Call<CommonResponse<StudyVideoListResponse>> getStudyResource(@Query("sectionType") String sectionType,
                                                                 @Query("studentId") @Nullable String studentId,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    @GET("/api/intern/app/home/getStudyResource")
    Observable<CommonResponse<StudyVideoListResponse>> getStudyResourceObservable(@Query("sectionType") String sectionType,
                                                                           @Query("studentId") @Nullable String studentId,
                                                                           @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);
}
