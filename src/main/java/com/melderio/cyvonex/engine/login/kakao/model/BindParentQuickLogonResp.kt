/*
 * Holds an optional parent LoginBean and an optional untyped quickLogon map, both null by default.
 */
package com.melderio.cyvonex.engine.login.kakao.model

import com.melderio.cyvonex.engine.account.data.dto.LoginBean

data class BindParentQuickLogonResp(
    val parentInfo:LoginBean?=null,
    val quickLogon:Map<String,Any?>?=null,
)
