/*
 * Wraps the schedule endpoints for status labels, the course type tree and resource status
 * updates, returning each response's data payload where one is read.
 */
package com.melderio.cyvonex.engine.schedule.data.datasources

import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.data.model.UpdateResourceStatusReq
import com.melderio.cyvonex.engine.schedule.data.net.ApiService

import javax.inject.Inject

class ScheduleRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun getClassStatusLabels(): List<CourseStatusLabel>? {
        return apiService.getClassStatusLabels().data
    }

    suspend fun getCourseTypeTree(): List<CourseTypeTree>? {
        return apiService.getCourseTypeTree().data
    }

    /**
     * Builds the update request from the course's identifiers plus the given type. The response is
     * not read, so the caller gets no result, and any exception from the API call reaches the
     * caller.
     */
    suspend fun updateCourseResourcesStatus(type: String, data: ScheduleCourse) {
        apiService.updateResourceStatus(
            UpdateResourceStatusReq(
                data.courseId,
                data.lessonId,
                data.lessonSN,
                data.studentId,
                data.scheduleId,
                type
            )
        )
    }
}
