/*
 * Carries a student's id plus a nullable display name and avatar.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class ScheduleStudent(
    val id: Long,
    val studentName: String?,
    val avatar: String?,
)
