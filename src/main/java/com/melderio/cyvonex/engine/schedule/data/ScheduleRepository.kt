/*
 * Defines the schedule data operations: lookups and the status update come back as Result flows,
 * and course lists as paged streams.
 */
package com.melderio.cyvonex.engine.schedule.data

import androidx.paging.PagingData
import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import kotlinx.coroutines.flow.Flow

interface ScheduleRepository {

    fun getClassesStatusLabels(): Flow<Result<List<CourseStatusLabel>>>

    fun getCourseTypeTree(): Flow<Result<List<CourseTypeTree>>>

    fun getScheduleBookedListStream(
        studentId: Long?
    ): Flow<PagingData<ScheduleCourse>>

    fun getScheduleFinishedListStream(
        studentId: Long?,
        classState: String?,
        courseId: Long?
    ): Flow<PagingData<ScheduleCourse>>

    /**
     * A failure is delivered as a Result value inside the Flow, so callers check the Result rather
     * than catching an exception.
     */
    fun updateCourseResourcesStatus(
        type: String,
        data: ScheduleCourse
    ): Flow<Result<Any>>
}
