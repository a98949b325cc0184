/*
 * Holds one ad entry's image, key, link, title and subTitle, none nullable.
 */
package com.melderio.cyvonex.engine.mine.dto

data class AdInfo(
    val image: String,
    val key: String,
    val link: String,
    val subTitle: String,
    val title: String
)
