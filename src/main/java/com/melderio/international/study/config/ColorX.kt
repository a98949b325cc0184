/*
 * A smaller color set, holding only a HomeX section and a theme color.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class ColorX(
    val home: HomeX,
    val themeColor: String
)
