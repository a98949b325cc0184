package com.melderio.cyvonex.engine.login.api.model

import androidx.annotation.Keep

/**
 * <pre>
 *     desc   : 获取验证码返回信息
 * </pre>
 */
@Keep
data class SendVerifyCodeResp(
    val sendChannel:String?
)
