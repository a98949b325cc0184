/*
 * Contact record passed to onLoadCustomerInfoSuccess; all fields are nullable, text fields default
 * to empty, mini-program fields to null.
 */
package com.melderio.cyvonex.engine.mine.model

data class CustomerInfo(
    val customerName: String? = "", // 助教姓名
    val customerTel: String? = "", // 助教电话
    val customerQRText: String? = "", // 二维码下方的提示文案
    val customerQRCode: String? = "", //客服微信二维码图片url
    val customerMiniProgramAppId: String? = null,
    val customerMiniProgramPath: String? = null
)
