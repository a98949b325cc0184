/*
 * Holds a single color string for the login button text.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Login(
        val color_login_button_text: String
)
