/*
 * Thin suspend wrappers over the calendar endpoints that log each call and return only the
 * response's data payload, which may be null.
 */
package com.melderio.cyvonex.engine.schedule.data.datasources

import com.melderio.cyvonex.engine.schedule.data.model.CalendarStates
import com.melderio.cyvonex.engine.schedule.data.model.DailySchedule
import com.melderio.cyvonex.engine.schedule.data.net.ApiService
import com.melderio.cyvonex.engine.utils.VLog

import javax.inject.Inject

class CalendarRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) {

    companion object{
        const val TAG = "CalendarRemoteDataSource"
    }

    /**
     * Both bounds go to the API unchanged; no range check is made here.
     */
    suspend fun getCalendarStatus(startDate: Long, endDate: Long): CalendarStates? {
        VLog.d(TAG,"getCalendarStatus in dataSource")
        return apiService.getCalendarStatus(startDate,endDate).data
    }

    /**
     * Fetches the schedule for the day given by startDate.
     */
    suspend fun getDailySchedule(startDate: Long):DailySchedule?{
        VLog.d(TAG,"getDailySchedule in dataSource")
        return apiService.getDailySchedule(startDate).data
    }
}
