/*
 * Pairs a nullable label with a Long value for one cancel reason.
 */
package com.melderio.cyvonex.engine.course_detail.bean

import androidx.annotation.Keep

@Keep
data class CancelClassReason(
    val label: String?,
    val value: Long
)
