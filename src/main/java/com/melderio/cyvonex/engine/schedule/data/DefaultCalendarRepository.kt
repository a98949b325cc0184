/*
 * Adapts the remote calendar data source to the repository contract by wrapping each data source
 * call in a cold flow that emits that call's single result, which may be null.
 */
package com.melderio.cyvonex.engine.schedule.data

import com.melderio.cyvonex.engine.schedule.data.datasources.CalendarRemoteDataSource
import com.melderio.cyvonex.engine.schedule.data.model.CalendarStates
import com.melderio.cyvonex.engine.schedule.data.model.DailySchedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultCalendarRepository @Inject constructor(
    private val dataSource: CalendarRemoteDataSource
) : CalendarRepository {
    override fun getCalendarStatus(startDate: Long, endDate: Long): Flow<CalendarStates?> = flow {
        // Runs only when the flow is collected, and again for each new collector; an exception
        // from the call reaches the collector.
        emit(dataSource.getCalendarStatus(startDate, endDate))
    }

    override fun getDailySchedule(startDate: Long): Flow<DailySchedule?> = flow {
        emit(dataSource.getDailySchedule(startDate))
    }

    companion object {
        const val TAG = "DefaultCalendarRepository"
    }
}
