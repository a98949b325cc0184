/*
 * Bundles nullable lists of category groups and media resources with a nullable nextIndex value.
 */
package com.melderio.cyvonex.engine.study_home.model

import androidx.annotation.Keep

@Keep
data class MediaListData(
    val categoryGroups: List<CategoryGroup>?,
    val resources: List<MediaResource>?,
    val nextIndex: Int?,
)
