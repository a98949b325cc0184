/*
 * Groups study resource sections with a default section name and a first video list response.
 */
package com.melderio.cyvonex.engine.home.model

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.business.bean.StudyVideoListResponse

/**
 * All three fields default to null.
 */
@Keep
data class StudyResourceCombine(val sectionList: List<StudyResourceSections>? = null,
                                val defaultSection: String? = null,
                                val firstResourceInfo: StudyVideoListResponse? = null)
