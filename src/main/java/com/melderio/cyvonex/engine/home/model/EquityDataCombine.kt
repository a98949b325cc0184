/*
 * Pairs a WaitAllotBean with a list of AllotStudentBean; both default to null, so either may be
 * absent.
 */
package com.melderio.cyvonex.engine.home.model

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.business.bean.AllotStudentBean
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean

@Keep
data class EquityDataCombine(
    val waitAllotBean: WaitAllotBean? = null,
    val allotStudentList: List<AllotStudentBean>? = null
)
