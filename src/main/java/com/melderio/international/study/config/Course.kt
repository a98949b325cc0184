/*
 * Holds two course-screen color settings as plain strings, with no format check.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Course(
    val color_course_card_major_button_text: String,
    val color_course_my_course_tab_text: String
)
