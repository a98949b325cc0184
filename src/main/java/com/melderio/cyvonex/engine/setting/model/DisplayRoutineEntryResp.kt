/*
 * Response payload saying whether the routine entry is shown, plus its URL.
 */
package com.melderio.cyvonex.engine.setting.model

import androidx.annotation.Keep

@Keep
data class DisplayRoutineEntryResp(
    val isShow: Boolean,
    val url: String,
)
