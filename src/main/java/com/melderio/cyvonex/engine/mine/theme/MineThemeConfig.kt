/*
 * Bundles drawable and string resource IDs and an optional task-center URL, which MineModule
 * stores; every field has a default.
 */
package com.melderio.cyvonex.engine.mine.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melderio.cyvonex.engine.mine.R

/**
 * As a data class, copy() lets a caller override only the fields that differ from the defaults.
 */
data class MineThemeConfig(
    /**
     * 选中样式标识
     */
    @DrawableRes
    val checkMarkDrawable: Int = R.drawable.settings_icon_select,

    @Deprecated("Out of use")
    @DrawableRes
    val siteLogo: Int = 0,

    @Deprecated("Out of use")
    val siteName: String = "",

    @StringRes
    val reportTextRes: Int = 0,

    @DrawableRes
    val callIcon: Int = R.drawable.vkg_parent_mine_icon_telephone,

    @DrawableRes
    val wechatIcon: Int = R.drawable.vkg_parent_mine_icon_wechat,

    val taskCenterUrl: String? = null
)
