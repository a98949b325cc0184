/*
 * Retrofit declarations for endpoints that return course inventory, session stock, course
 * subjects, course card lists and card details. One entrance-URL endpoint returns a Call wrapped
 * in CommonResponse. The others are suspend functions that return the raw Response, so callers can
 * read the HTTP code themselves.
 */
package com.melderio.cyvonex.engine.book.services

import com.melderio.cyvonex.engine.book.data.bean.ClassHourBean
import com.melderio.cyvonex.engine.book.data.bean.ClassInfoResp
import com.melderio.cyvonex.engine.book.data.bean.CourseCardBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.book.data.bean.CourseSubjectBean
import com.melderio.cyvonex.engine.business.bean.LinkUrlResp
import com.melderio.cyvonex.engine.network.response.CommonResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BookService {
    /**
     * Returns a Call, so no request is sent until the caller executes or enqueues it.
     */
    @GET("/app/config/bookClassUrl")
    fun getBookEntranceUrl(): Call<CommonResponse<LinkUrlResp>>

    @GET("/app/api/inventory/course/getInventoryByInventoryType")
    suspend fun getClassInfo(): Response<ClassInfoResp>

    @GET("/app/jigsaw/class/sessionInvertory")
    suspend fun getBookClassInfo(
        @Query("timestamp") time: String?,
        @Query("sign") sign: String?
    ): Response<ClassHourBean>

    @GET("/app/api/course/package/getCourseSubjectList")
    suspend fun getCourseSubjectList(): Response<CourseSubjectBean> //获取商品列表

    @GET("/app/api/course/package/getCourseCardList")
    suspend fun getCourseCardList(
        @Query("subCode") subCode: String,
        @Query("studentId") studentId: Long
    ): Response<CourseCardBean> //获取课程卡/套餐列表

    /**
     * Identifies the child as childId, while the list endpoints use studentId.
     */
    @GET("/app/api/course/package/getCourseCardDetail")
    suspend fun getCourseCardDetail(
        @Query("cardCode") cardCode: String,
        @Query("childId") childId: Long
    ): Response<CourseCardDetailBean> //获取课程卡/套餐详情

    /**
     * Takes the same parameters and returns the same type as getCourseCardList, but on a different
     * path.
     */
    @GET("/app/api/course/package/getStudentCourseCardList")
    suspend fun getMyCourseCardList(
        @Query("subCode") subCode: String,
        @Query("studentId") studentId: Long
    ): Response<CourseCardBean> //获取我的课程卡列表


}
