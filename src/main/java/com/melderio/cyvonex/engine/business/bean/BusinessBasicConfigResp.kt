package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

/**
 * 业务信息实体bean
 */

@Keep
data class BusinessBasicConfigResp(
    val id: Int,
    val busId: Int,
    val busCode: String? = null,
    val busName: String? = null,
    val timeZone: String? = null,
    val busLanguage: String? = null,
    val defaultDb: String? = null,
    val busType: Int,
    val userMode: String? = null,
    val maxChild: Int
)
