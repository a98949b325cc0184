/*
 * Holds one process-wide theme config: call init before reading theme, or the defaults apply.
 */
package com.melderio.cyvonex.engine.mine.theme

import android.annotation.SuppressLint

object MineModule {

    @JvmField
    @SuppressLint("StaticFieldLeak")
    var theme: MineThemeConfig = MineThemeConfig()

    @JvmStatic
    fun init(themeConfig: MineThemeConfig) {
        theme = themeConfig
    }
}
