/*
 * Holds app feature switches, including the language list, business selection and nested login
 * options.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class LogicSwitch(
        val defaultBusiness: String,
        val language: List<String>,
        val login: LoginSwitch,
        val supportSelectBusiness: Boolean,
        val touristLegal: Boolean
)
