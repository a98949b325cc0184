package com.melderio.cyvonex.engine.home.model

/**
 * One extra-learning entry of the home feed.
 */
data class ExpandLearningBean(
    val image: String?,
    val link: String?,
    val title: String?
)
