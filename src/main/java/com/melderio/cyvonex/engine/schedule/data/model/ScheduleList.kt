/*
 * Carries a service timestamp, a nullable ScheduleCourse list and a separate total, and nothing
 * ties total to the list's size.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class ScheduleList(val serviceTime: Long,
                        val scheduleList: List<ScheduleCourse>?,
                        val total: Int)
