/*
 * Holds a label and value pair, where either may be null.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class CourseStatusLabel(
    val label: String?,
    val value: String?
)
