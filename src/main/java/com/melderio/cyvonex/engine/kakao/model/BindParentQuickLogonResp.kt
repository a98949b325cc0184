/*
 * Quick-logon bind result; both the parent login info and the quickLogon map may be absent.
 */
package com.melderio.cyvonex.engine.kakao.model

import com.melderio.cyvonex.engine.account.data.dto.LoginBean

data class BindParentQuickLogonResp(
    val parentInfo: LoginBean? = null,
    val quickLogon: Map<String, Any>? = null
)
