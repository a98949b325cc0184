/*
 * Request body binding a phone and SMS code, with an optional channel code and a raw JSON
 * quickLogon.
 */
package com.melderio.cyvonex.engine.login.api.model

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class BindQuickSignUpReqBody(
    val countryCode: String,
    val phone: String,
    val code: String,
    val channelCode: String?,
    val quickLogon: JsonObject?,
)
