/*
 * Holds the alert's left and right button colors, background and text, as strings.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Alert(
    val color_alert_left_button_bg: String,
    val color_alert_left_button_text: String,
    val color_alert_right_button_bg: String,
    val color_alert_right_button_text: String
)
