/*
 * Common defaults: network param, update URL, maximum children count, country codes and a 12-hour
 * time flag.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Common(
    val defaultNETParamApp: String,
    val defaultUpdateUrl: String,
    val maxChildrenCount: Int,
    val defaultCountryCode: String,
    val defaultCountryDialCode: String,
    val is12Hour: Boolean
)
