/*
 * Request fields: schedule id, cancel reason id and an Int same-day scheduling flag.
 */
package com.melderio.cyvonex.engine.course_detail.bean

import androidx.annotation.Keep

@Keep
data class CancelClassReq(
    val classScheduleId: Long,
    val classCancelReasonId: Long,
    val scheduleSameDayEnable: Int
)
