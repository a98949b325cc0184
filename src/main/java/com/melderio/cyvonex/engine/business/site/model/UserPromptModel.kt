/*
 * Prompt text and its link for the site page; both default to empty.
 */
package com.melderio.cyvonex.engine.business.site.model

import androidx.annotation.Keep

@Keep
data class UserPromptModel(
    val promptText: String = "",   //提示文字内容
    val promptLink: String = ""    //提示文字中的链接信息
)
