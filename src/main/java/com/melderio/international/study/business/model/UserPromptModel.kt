/*
 * Text and link for an optional user prompt; both default to empty strings.
 */
package com.melderio.international.study.business.model

import androidx.annotation.Keep

@Keep
data class UserPromptModel(
    val promptText: String = "",
    val promptLink: String = ""
)
