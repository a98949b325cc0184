package com.melderio.cyvonex.engine.home.model

/**
 * One tab of the brand-info row. type "1" marks a video entry, whose video URL is in video.
 */
data class BrandInfoBean(
    val image: String?,
    val title: String?,
    val content: String?,
    val type: String?,
    val tabTitle: String?,
    val video: String?
)
