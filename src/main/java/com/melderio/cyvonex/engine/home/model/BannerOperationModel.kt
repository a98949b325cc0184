package com.melderio.cyvonex.engine.home.model

/**
 * One banner or operation slot of the home feed: its picture, where a tap goes, and its title.
 */
data class BannerOperationModel(
    val image: String?,
    val link: String?,
    val title: String?
)
