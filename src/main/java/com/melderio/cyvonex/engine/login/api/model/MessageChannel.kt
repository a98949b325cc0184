package com.melderio.cyvonex.engine.login.api.model

import androidx.annotation.Keep

/**
 * <pre>
 *     desc   : 登录页用到的model
 * </pre>
 */
@Keep
data class MessageChannel(
    // 发送渠道
    val sendChannel: String?,
    // 发送渠道文案
    val value: String
)
