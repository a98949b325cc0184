/*
 * Groups course class status strings as constants, with nested objects for incomplete and canceled
 * sub-statuses. Each constant's value is the same as its name, so a match needs the exact
 * case-sensitive string.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
object CourseClassStatus {

    const val BOOKED = "BOOKED"
    const val COMPLETING = "COMPLETING"
    const val COMPLETED = "COMPLETED"
    const val INCOMPLETE = "INCOMPLETE"
    const val CANCELED = "CANCELED"

    /**
     * These five sub-statuses split between teacher, student and system sides.
     */
    object InCompleteSubStatus {
        const val TEACHER_IT_PROBLEM = "TEACHER_IT_PROBLEM"
        const val TEACHER_NO_SHOW = "TEACHER_NO_SHOW"
        const val STUDENT_IT_PROBLEM = "STUDENT_IT_PROBLEM"
        const val STUDENT_NO_SHOW = "STUDENT_NO_SHOW"
        const val SYSTEM_PROBLEM = "SYSTEM_PROBLEM"
    }

    /**
     * The teacher side has 2H, 2H_8H and 8H_24H windows, while the student side stops at 8H and
     * 8H_24H.
     */
    object CancelSubStatus {
        const val TEACHER_CANCEL_24H = "TEACHER_CANCEL_24H"
        const val TEACHER_CANCEL_8H = "TEACHER_CANCEL_8H"
        const val TEACHER_CANCEL_2H = "TEACHER_CANCEL_2H"
        const val TEACHER_CANCEL_2H_8H = "TEACHER_CANCEL_2H_8H"
        const val TEACHER_CANCEL_8H_24H = "TEACHER_CANCEL_8H_24H"
        const val STUDENT_CANCEL_24H = "STUDENT_CANCEL_24H"
        const val STUDENT_CANCEL_8H = "STUDENT_CANCEL_8H"
        const val STUDENT_CANCEL_8H_24H = "STUDENT_CANCEL_8H_24H"
    }
}
