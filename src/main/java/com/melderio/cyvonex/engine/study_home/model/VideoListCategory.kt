package com.melderio.cyvonex.engine.study_home.model

import androidx.annotation.Keep

/**
 * One category of the media room (`/api/multimedia/categories`).
 */
@Keep
data class VideoListCategory(
    val categoryName: String?,
    val id: Int?
)
