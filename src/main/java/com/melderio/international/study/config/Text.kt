/*
 * Immutable single-string config holder; @Keep stops shrinkers renaming or removing it.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Text(
    val text_mine_about_site_name: String,

    )
