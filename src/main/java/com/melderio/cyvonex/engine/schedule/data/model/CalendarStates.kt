/*
 * Pairs a service timestamp with a nullable list of CalendarEvent entries.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class CalendarStates(val serviceTime: Long,
                          val calendarInfo: List<CalendarEvent>?)
