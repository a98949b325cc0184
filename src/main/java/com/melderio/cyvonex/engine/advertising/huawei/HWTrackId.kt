/*
 * Holds the five fields parsed from the app market track id JSON.
 */
package com.melderio.cyvonex.engine.advertising.huawei

import androidx.annotation.Keep

@Keep
data class HWTrackId(
    val channel: String?,
    val callback: String?,
    val taskId: String?,
    val subTaskId: String?,
    val RTAID: String?,
)
