/*
 * Payload that HWAdEventHelper.report passes to appAdvReport. @Keep stops shrinkers from renaming
 * its fields.
 */
package com.melderio.cyvonex.engine.advertising.huawei

import androidx.annotation.Keep

@Keep
data class HWAdReportReq(
    val oaId: String,
    val actionType: Int,
    val actionTime: Long,
    val callBack: String?,
    val taskId: String?,
    val mobileBrand: String?,
    val userId: Long?
)
