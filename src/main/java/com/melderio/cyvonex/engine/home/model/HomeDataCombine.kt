/*
 * Holds one combined home result: a success flag, an optional error message and optional data
 * parts.
 */
package com.melderio.cyvonex.engine.home.model

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.business.bean.LearningInfo

/**
 * Only isSuccess is required, so a failure needs just the flag.
 */
@Keep
data class HomeDataCombine(val isSuccess: Boolean,
                           val errorMsg: String? = "",
                           val homeData: ParentHomeModel? = null,
                           val bookGuide: BookGuideBean? = null,
                           val diamonds: List<DiamondBean>? = null,
                           val equityCombine: EquityDataCombine? = null,
                           val learningInfo: List<LearningInfo>? = null,
                           val studyResourceCombine: StudyResourceCombine? = null)
