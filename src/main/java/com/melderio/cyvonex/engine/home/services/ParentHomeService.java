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

import ma.l_2;

import retrofit2.b_2;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root and drops any path
 * segment of the base URL.
 */
public interface ParentHomeService {


    /**
     * Retrofit throws when the request is created if the params map holds a null key or value.
     * sign is added after the map entries, so a "sign" key inside the map would send that
     * parameter twice.
     */
    @GET("/api/intern/app/home/getParentHome")
    l_2<CommonResponse<ParentHomeModel>> fetchHomePages(@QueryMap HashMap<String, Object> params, @Query("sign") String sign);



    @GET("/app/homePage/operationInfo")
    l_2<CommonResponse<HomeModel>> homePageOperationInfo();

    @GET("/app/homePage/courseInfo")
    l_2<CommonResponse<HomeModel>> courseInfo();

    /**
     * 获取钻石位置
     */
    @GET("/api/intern/app/home/diamondPosition")
    l_2<CommonListResponse<DiamondBean>> getDiamondPosition();

    /**
     * 获取vlog列表
     *
     * @param studentId 学生id
     * @param pageNo    页码
     * @param pageSize  每页数量
     */
    @GET("/api/intern/app/home/getVlogList")
    @Deprecated
    l_2<CommonResponse<StudyVideoListResponse>> getVLogList(@Query("studentId") String studentId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 获取推广banner
     */
    @GET("/app/api/trail/prefill/home")
    b_2<CommonListResponse<BannerData>> getFreeBanner();

    @GET("/app/config/scheduleUrl")
    b_2<CommonResponse<LinkUrlResp>> getScheduleUrl();



    @GET("/app/homePage/brandInfo")
    l_2<CommonListResponse<BrandInfoBean>> brandInfo();

    /**
     * A null parentId leaves the parameter out of the query string instead of sending an empty
     * value.
     */
    @GET("/app/api/class/bookGuide")
    l_2<CommonResponse<BookGuideBean>> getBookGuide(@Query("parentId") Long parentId);

    @GET("/app/api/intern/parent/checkReminderCard")
    b_2<CommonResponse<ReminderCardResp>> checkReminderCard();

    @GET("/app/config/contactService")
    l_2<CommonResponse<ContactServiceBean>> contactService();


    /**
     * This uses the same endpoint as getStudyResourceConfigObservable and only the return type
     * differs. A path change must be made in both methods.
     */
    @GET("/api/intern/app/home/getStudyResourceConfig")
    b_2<CommonListResponse<StudyResourceSections>> getStudyResourceConfig();

    @GET("/api/intern/app/home/getStudyResourceConfig")
    l_2<CommonListResponse<StudyResourceSections>> getStudyResourceConfigObservable();

    /**
     * This shares its endpoint with getStudyResourceObservable, so keep the two paths and
     * parameter lists the same. A null studentId is left out of the query, while pageNo and
     * pageSize are ints and are always sent.
     */
    @GET("/api/intern/app/home/getStudyResource")
    b_2<CommonResponse<StudyVideoListResponse>> getStudyResource(@Query("sectionType") String sectionType,
                                                                 @Query("studentId") @Nullable String studentId,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    @GET("/api/intern/app/home/getStudyResource")
    l_2<CommonResponse<StudyVideoListResponse>> getStudyResourceObservable(@Query("sectionType") String sectionType,
                                                                           @Query("studentId") @Nullable String studentId,
                                                                           @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);
}
