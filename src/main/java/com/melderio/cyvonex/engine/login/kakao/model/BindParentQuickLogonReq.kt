/*
 * Carries a code and target type, with optional channel and referral codes.
 */
package com.melderio.cyvonex.engine.login.kakao.model

data class BindParentQuickLogonReq(
    val code:String,
    val channelCode:String?=null,
    val referralCode:String?=null,
    val targetType:String,
)
