/*
 * Declares Retrofit GET endpoints for ad info, the class-hour summary, class teacher info, a free
 * banner, page config and a reminder card. Every endpoint except the teacher lookup returns a
 * Call, which sends nothing until the caller executes or enqueues it. The teacher lookup returns
 * an RxJava Observable, which makes its request only once subscribed.
 */
package com.melderio.cyvonex.engine.mine.service

import com.melderio.cyvonex.engine.business.bean.ReminderCardResp
import com.melderio.cyvonex.engine.mine.dto.AdInfoResp
import com.melderio.cyvonex.engine.mine.dto.BannerData
import com.melderio.cyvonex.engine.mine.dto.ClassHourInfoDataResp
import com.melderio.cyvonex.engine.mine.dto.ClassTeacherInfoResp
import com.melderio.cyvonex.engine.mine.dto.PageConfigGroupEntry
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {

    /**
     * 获取广告信息
     */
    @GET("/app/route/referral")
    fun getAdInfo(): Call<AdInfoResp>

    /**
     * 获取课时信息
     */
    @GET("/app/api/inventory/course/getInventorySummary")
    fun getClassHourInfo(): Call<com.melderio.cyvonex.engine.network.response.CommonResponse<ClassHourInfoDataResp>>

    /**
     * 获取老师信息
     */
    @GET("/app/api/intern/parent/getClassTeacherInfo")
    fun getClassTeacherInfoObservable(): Observable<com.melderio.cyvonex.engine.network.response.CommonResponse<ClassTeacherInfoResp>>

    @GET("/app/api/trail/prefill/ucenter")
    fun getFreeBanner(): Call<com.melderio.cyvonex.engine.network.response.CommonListResponse<BannerData>>

    /**
     * Kotlin callers that omit key send key=me. Java callers see no default and must pass the key
     * themselves.
     */
    @GET("/app/route/getPageConfig")
    fun getPageConfig(@Query("key") key: String = "me"): Call<com.melderio.cyvonex.engine.network.response.CommonListResponse<PageConfigGroupEntry>>

    /**
     * 获取提醒卡片
     */
    @GET("/app/api/intern/parent/checkReminderCard")
    fun checkReminderCard(): Call<com.melderio.cyvonex.engine.network.response.CommonResponse<ReminderCardResp>>
}
