/*
 * Settings screen options. When not supplied, resource ids default to 0 and URLs default to null.
 */
package com.melderio.cyvonex.engine.setting.theme

import androidx.annotation.StringRes

data class SettingsConfig(
    @StringRes
    val reportTextRes: Int = 0,
    val supportAccountRemove: Boolean = false,
    @StringRes
    val serviceTelRes: Int = 0,
    val privacyURL: String? = null,
    val childPrivacyURL: String? = null
)
