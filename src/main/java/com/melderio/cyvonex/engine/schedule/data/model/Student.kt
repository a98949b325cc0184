/*
 * Models a student record whose fields all default to zero, false or null, except initial, which
 * every caller must pass.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class Student(
    val id: Long = 0L,
    val familyId: Long = 0L,
    val firstName: String? = null,
    val lastName: String? = null,
    val englishName: String? = null,
    val name: String? = null,
    val birthday: String? = null,
    val gender: Int = 0,
    val grade: String? = null,
    val education: String? = null,
    val isDefaultChild: Boolean = false,
    val avatar: String? = null,
    val countryCode: String? = null,
    val lifeCycle: String? = null,
    val levelScore: String? = null,
    val lexileScore: String? = null,
    val initial: Boolean
) {
    /**
     * Uses englishName rather than name or first and last name, so the result's studentName is
     * null whenever englishName is.
     */
    fun toScheduleStudent(): ScheduleStudent = ScheduleStudent(
        id = id,
        studentName = englishName,
        avatar = avatar
    )
}
