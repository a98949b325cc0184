/*
 * Holds the text and text-background color strings for the upcoming class display.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class HomeX(
    val color_upcoming_class_text: String,
    val color_upcoming_class_text_bg: String
)
