/*
 * Carries captcha challenge values and three switches as an immutable data class, kept whole by
 * @Keep when code is shrunk.
 */
package com.melderio.cyvonex.engine.login.register.model

import androidx.annotation.Keep

@Keep
data class CaptchaBean(
    val challenge: String,
    val gt: String,
    val init_success: Boolean,
    val new_captcha: Boolean,
    val verifySwitch: Boolean
)
