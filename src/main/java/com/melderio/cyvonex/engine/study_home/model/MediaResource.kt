/*
 * One media item whose id alone is non-null; duration is held as text, not a number.
 */
package com.melderio.cyvonex.engine.study_home.model

import androidx.annotation.Keep

@Keep
data class MediaResource(
    val id: Int,
    val name: String?,
    val categoryId: Int?,
    val cover: String?,
    val resourceUrl: String?,
    val duration: String?
)
