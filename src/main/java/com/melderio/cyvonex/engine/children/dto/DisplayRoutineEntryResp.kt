/*
 * Carries a show flag with a URL; @Keep keeps the class and its names through code shrinking.
 */
package com.melderio.cyvonex.engine.children.dto

import androidx.annotation.Keep

@Keep
data class DisplayRoutineEntryResp(val isShow : Boolean, val url: String)
