/*
 * One page of study videos with paging counts; records may be null.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class StudyVideoListResponse(
    val pages: Int,
    val total: Int,
    val size: Int,
    val current: Int,
    val records: List<StudyVideoItem>?
)
