/*
 * Payload carrying the account-cancellation URL, which the server may omit.
 */
package com.melderio.cyvonex.engine.setting.model

import androidx.annotation.Keep

@Keep
data class GetCancelUrlResponse(
    val url: String?
)
