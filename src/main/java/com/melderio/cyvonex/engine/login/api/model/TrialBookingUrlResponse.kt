/*
 * Response carrying a single link, which is null when it is absent.
 */
package com.melderio.cyvonex.engine.login.api.model

import androidx.annotation.Keep

@Keep
data class TrialBookingUrlResponse(
    val link: String? = null
)
