/*
 * Holds a list of home background color strings; its order and size are unchecked.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Home(
    val color_home_bg_android: List<String>
)
