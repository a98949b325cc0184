/*
 * Process-wide holder of the current SettingsConfig, which holds default values until init
 * replaces it.
 */
package com.melderio.cyvonex.engine.setting.theme

import android.annotation.SuppressLint

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object SettingsModule {

    @SuppressLint("StaticFieldLeak")
    @JvmField
    var theme: SettingsConfig = SettingsConfig()

    @JvmStatic
    fun init(themeConfig: SettingsConfig) {
        theme = themeConfig
    }
}
