package com.melderio.cyvonex.engine.schedule.data

import com.melderio.cyvonex.engine.schedule.data.model.CalendarStates
import com.melderio.cyvonex.engine.schedule.data.model.DailySchedule
import kotlinx.coroutines.flow.Flow

/**
 * Each method returns a flow, and in the default implementation nothing is fetched until the flow
 * is collected.
 */
interface CalendarRepository {
    /**
     * 获取日历排课状态
     *
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    fun getCalendarStatus(startDate: Long, endDate: Long): Flow<CalendarStates?>

    /**
     * 获取某日排课状态
     *
     * @param startDate 日期
     */
    fun getDailySchedule(startDate: Long): Flow<DailySchedule?>
}
