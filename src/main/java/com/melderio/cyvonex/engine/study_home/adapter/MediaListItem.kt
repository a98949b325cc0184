package com.melderio.cyvonex.engine.study_home.adapter

import com.melderio.cyvonex.engine.study_home.model.CategoryGroup
import com.melderio.cyvonex.engine.study_home.model.MediaResource

/**
 * 由Category和媒体资源组成
 */
sealed class MediaListItem {
    //Category
    data class TypeCategory(val category: CategoryGroup) : MediaListItem()
    //媒体资源
    data class TypeMediaResource(val mediaResource: MediaResource, val seriesCategoryId: Int) : MediaListItem()
}
