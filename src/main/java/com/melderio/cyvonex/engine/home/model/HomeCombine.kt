/*
 * Bundles several home results; isSuccess is the only required field and all others have defaults,
 * so a value can be built from isSuccess and errorMsg alone.
 */
package com.melderio.cyvonex.engine.home.model

import com.melderio.cyvonex.engine.business.bean.CMSConfigResponse

data class HomeCombine(
    val isSuccess: Boolean,
    val errorMsg: String? = "",
    val operationInfo: HomeModel? = null,
    val courseInfo: HomeModel? = null,
    val equityCombine: EquityDataCombine? = null,
    val brandInfo: List<BrandInfoBean>? = null,
    val contactServiceBean: ContactServiceBean? = null,
    val recommendCourse: CMSConfigResponse? = null
)
