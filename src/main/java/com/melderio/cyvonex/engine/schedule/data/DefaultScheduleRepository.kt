/*
 * Wraps remote schedule calls in cold Flows, so each collection repeats the request. Status
 * labels, the course type tree and the status update each emit one Result, and any exception
 * becomes Result.failure instead of reaching the collector. Booked and finished course lists are
 * paged through Paging 3 Pagers, which build paging sources from the API service. No state is kept
 * between calls.
 */
package com.melderio.cyvonex.engine.schedule.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.melderio.cyvonex.engine.schedule.data.datasources.BookedPagingSource
import com.melderio.cyvonex.engine.schedule.data.datasources.FinishedPagingSource
import com.melderio.cyvonex.engine.schedule.data.datasources.ScheduleRemoteDataSource
import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.data.net.ApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DefaultScheduleRepository @Inject constructor(
    private val dataSource: ScheduleRemoteDataSource,
    private val apiService: ApiService
) : ScheduleRepository {

    companion object {
        const val TAG = "ScheduleRepository"
    }

    /**
     * A null answer from the data source becomes an empty list, so a success never carries null.
     */
    override fun getClassesStatusLabels(): Flow<Result<List<CourseStatusLabel>>> = flow {
        emit(Result.success<List<CourseStatusLabel>>(dataSource.getClassStatusLabels().orEmpty()))
    }.catch { emit(Result.failure(it)) }

    override fun getCourseTypeTree(): Flow<Result<List<CourseTypeTree>>> = flow {
        emit(Result.success<List<CourseTypeTree>>(dataSource.getCourseTypeTree().orEmpty()))
    }.catch { emit(Result.failure(it)) }

    override fun getScheduleBookedListStream(
        studentId: Long?
    ): Flow<PagingData<ScheduleCourse>> {
        // Pages hold 10 items, and a null initial key leaves the paging source to decide which
        // page to load first.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { BookedPagingSource(apiService, studentId) },
            initialKey = null
        ).flow
    }

    override fun getScheduleFinishedListStream(
        studentId: Long?,
        classState: String?,
        courseId: Long?
    ): Flow<PagingData<ScheduleCourse>> {
        // The three filters are fixed when the lambda captures them, so new filter values need a
        // new call to this method.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                FinishedPagingSource(
                    apiService,
                    studentId,
                    classState,
                    courseId
                )
            },
            initialKey = null
        ).flow
    }

    override fun updateCourseResourcesStatus(
        type: String,
        data: ScheduleCourse
    ): Flow<Result<Any>> = flow {
        dataSource.updateCourseResourcesStatus(type, data)
        // Unit is emitted only after the update returns; a throw skips this line and the catch
        // emits the failure.
        emit(Result.success<Any>(Unit))
    }.catch {
        emit(Result.failure(it))
    }
}
