/*
 * Banner fields; only subTitle is non-nullable, the rest may be null.
 */
package com.melderio.cyvonex.engine.home.model

import androidx.annotation.Keep

@Keep
data class BannerData(
    val image: String?,
    val link: String?,
    val title: String?,
    val subTitle: String
)
