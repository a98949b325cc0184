/*
 * Carries one banner's image, link and titles; only subTitle cannot be null.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep

@Keep
data class BannerData(
    val image: String?,
    val link: String?,
    val title: String?,
    val subTitle: String
)
