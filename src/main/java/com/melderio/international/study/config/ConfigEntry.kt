/*
 * Bundles the common, pad and phone configuration sections into one immutable value.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class ConfigEntry(
    val common: Common,
    val pad: Pad,
    val phone: Phone
)
