/*
 * Request to bind a parent through quick logon; only code and targetType are required.
 */
package com.melderio.cyvonex.engine.kakao.model

data class BindParentQuickLogonReq(
    val code: String,
    /**
     * 渠道码
     */
    val channelCode: String? = null,
    /**
     * 学员推荐码
     */
    val referralCode: String? = null,
    /**
     * 绑定业务类型
     */
    val targetType: String
)
