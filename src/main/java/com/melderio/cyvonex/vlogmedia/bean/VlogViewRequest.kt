/*
 * Pairs a student ID with a vlog ID; @Keep stops code shrinking from renaming or removing it.
 */
package com.melderio.cyvonex.vlogmedia.bean

import androidx.annotation.Keep

@Keep
data class VlogViewRequest(
    /**
     * 学生ID
     */
    val studentId: Long,

    /**
     * VLOG ID
     */
    val vlogId: Long
)
