/*
 * A category's name, id and count, each nullable and kept by @Keep.
 */
package com.melderio.cyvonex.engine.study_home.model

import androidx.annotation.Keep

@Keep
data class CategoryGroup(
    val categoryName: String?,
    val id: Int?,
    val count: Int?
)
