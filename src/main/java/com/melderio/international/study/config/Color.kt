/*
 * Groups the alert, course, home and login color sections with message-background and theme
 * colors.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Color(
    val alert: Alert,
    val course: Course,
    val home: Home,
    val login: Login,
    val messageBGColor: String,
    val themeColor: String
)
