/*
 * Holds a cancel-class check's message, inventory-consumption flag, schedule source and reschedule
 * permission.
 */
package com.melderio.cyvonex.engine.course_detail.bean

import androidx.annotation.Keep

@Keep
data class CancelClassCheckResult(
    val message: String,
    val consumeInventory: Boolean,
    val scheduleSource: Int,
    val canReschedule: Boolean
)
