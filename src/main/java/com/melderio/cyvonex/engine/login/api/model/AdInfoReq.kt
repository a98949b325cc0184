/*
 * Ad event payload with device advertising identifiers, phone number and country code; only
 * app_token cannot be null.
 */
package com.melderio.cyvonex.engine.login.api.model

import androidx.annotation.Keep

@Keep
data class AdInfoReq(
    /**
     * 谷歌广告 ID
     */
    val gps_adid: String?,

    val android_id: String?,

    /**
     * 设备ID
     */
    val adid: String?,

    val app_token: String,

    /**
     * 对应的手机号
     */
    val mobile: String?,

    /**
     * 国家码
     */
    val countryCode: String?,

    )
