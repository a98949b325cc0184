/*
 * Declares the Retrofit endpoints for cancelling a class: a GET check keyed by the schedule id, a
 * GET for the list of cancel reasons, and a POST that sends the cancel request as the body. Each
 * call is a suspend function that returns the common response wrapper, so it must run inside a
 * coroutine.
 */
package com.melderio.cyvonex.engine.course_detail.services

import com.melderio.cyvonex.engine.course_detail.bean.CancelClassCheckResult
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReq
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ClassCancelService {
    /**
     * 课程取消查询
     */
    @GET("/app/api/class/cancel/check")
    suspend fun checkCancel(
        @Query("classScheduleId")
        scheduleId: Long
    ): CommonResponse<CancelClassCheckResult>

    /**
     * 获取取消课程原因列表
     */
    @GET("/app/api/booking/class/getCancelReasonLabels")
    suspend fun getCancelReasonList(): CommonListResponse<CancelClassReason>

    /**
     * 取消课程提交
     */
    @POST("/app/api/class/cancel/confirm")
    suspend fun submitCancel(@Body body: CancelClassReq): CommonResponse<Boolean>
}
