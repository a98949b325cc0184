/*
 * Declares the Retrofit endpoints that the schedule feature uses to read calendar states, daily
 * and paged course lists, status labels, course types and family details, and to post a resource's
 * view status. Every method is a suspend function, so callers must run it inside a coroutine.
 * Retrofit creates the implementation, and the singleton built in ScheduleModule is shared by all
 * data sources and repositories. Paged lists take a start offset and a limit that defaults to 10
 * when a Kotlin caller leaves it out. Retrofit leaves a null query value out of the URL, so a null
 * filter sends no parameter at all.
 */
package com.melderio.cyvonex.engine.schedule.data.net

import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.schedule.data.model.CalendarStates
import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.data.model.DailySchedule
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleList
import com.melderio.cyvonex.engine.schedule.data.model.StudentListBean
import com.melderio.cyvonex.engine.schedule.data.model.UpdateResourceStatusReq

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each path begins with "/", so Retrofit resolves it from the root of the base host and drops any
 * path that the base URL carries. This is why "/app/..." and "/pad/..." endpoints can share one
 * instance. The finished and booked lists and the family detail are declared with nullable
 * responses, so callers must handle a null result there.
 */
interface ApiService {
    /**
     * 获取日历上的状态
     */
    @GET("/app/api/webhub/booking/class/getCalendarStatus")
    suspend fun getCalendarStatus(
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long
    ): CommonResponse<CalendarStates>

    /**
     * 查询当天的课程安排
     */
    @GET("/app/api/webhub/booking/class/dailyScheduleQuery")
    suspend fun getDailySchedule(@Query("startDate") startDate: Long): CommonResponse<DailySchedule>

    /**
     * 查询课程状态标签
     */
    @GET("/app/api/booking/class/getClassStatusLabels")
    suspend fun getClassStatusLabels(): CommonListResponse<CourseStatusLabel>

    /**
     * 查询课程类型列表
     */
    @GET("/app/api/booking/class/getCourseTypeTree")
    suspend fun getCourseTypeTree(): CommonListResponse<CourseTypeTree>

    /** 获取已完成课程的列表
     *
     * @param start 起始位置
     * @param limit 每页数量
     * @param studentId 学生id
     * @param classStatus 课程状态
     * @param courseId 课程id
     */
    @GET("/app/api/webhub/booking/class/finished/list")
    suspend fun getScheduleFinishedList(
        @Query("start") start: Int,
        @Query("limit") limit: Int = 10,
        @Query("studentId") studentId: Long?,
        @Query("classStatus") classStatus: String?,
        @Query("courseId") courseId: Long?
    ): CommonResponse<ScheduleList>?

    /**
     * 获取已预约课程的列表
     */
    @GET("/app/api/webhub/booking/class/booked/list")
    suspend fun getScheduleBookedList(
        @Query("start") start: Int,
        @Query("limit") limit: Int = 10,
        @Query("studentId") studentId: Long?,

        ): CommonResponse<ScheduleList>?

    /**
     * 获取学生家庭信息
     */
    @GET("/app/api/intern/family/getDetail")
    suspend fun getStudentList(): CommonResponse<StudentListBean>?

    /**
     * 更新资源状态
     */
    @POST("/pad/api/material/v2/viewStatus/update")
    suspend fun updateResourceStatus(@Body body: UpdateResourceStatusReq): CommonResponse<Any>
}
