/*
 * Login request body; timestamp defaults to the clock in milliseconds at construction time unless
 * the caller passes one.
 */
package com.melderio.cyvonex.engine.login.api.model

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.account.data.dto.SmartLoginAction

@Keep
data class SmartLoginRequestBody(
    val account: String,
    val smsCode: String,
    val countryAreaCode: String,
    val channelCode: String,
    val timestamp: Long = System.currentTimeMillis(),
    val currentAction: SmartLoginAction
)
