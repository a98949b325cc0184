/*
 * Bundles a service timestamp with nullable lists of students and scheduled courses.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class DailySchedule(val serviceTime: Long,
                         val studentList: List<ScheduleStudent>?,
                         val scheduleList: List<ScheduleCourse>?)
