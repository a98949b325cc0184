/*
 * One tab's code, name, and checked and unchecked icon strings, all non-null.
 */
package com.melderio.cyvonex.engine.study_home.model

import androidx.annotation.Keep

@Keep
data class TabData(
    val tabCode: String,
    val iconChecked: String,
    val iconUnChecked: String,
    val tabName: String
)
