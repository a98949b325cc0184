/*
 * Describes a staff contact: name, mobile, QR code and miniprogram target; qrText, staffType and
 * staffRole are the only non-null fields.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep

@Keep
data class ClassTeacherInfoResp(
    val name: String?,
    val mobile: String?,
    val qrCode: String?,
    val qrText: String,
    val staffType: Int,
    val staffRole: Int,
    val miniprogramAppId: String?,
    val miniprogramPath: String?

)
