/*
 * Request body pairing a country code and phone with an SMS code.
 */
package com.melderio.cyvonex.engine.login.api.model

data class UpdatePhoneReqBody(
    val countryCode: String,
    val phone: String,
    val smsCode: String
)
