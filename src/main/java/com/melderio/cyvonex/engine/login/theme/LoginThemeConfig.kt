package com.melderio.cyvonex.engine.login.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * The site's look for the login screens: resource ids for art, a theme and the policy title, and
 * colours as ARGB values. A signUpPolicyTitle of 0 keeps the default policy text.
 */
data class LoginThemeConfig(
    @StyleRes val themeId: Int,
    @DrawableRes val logo: Int,
    @DrawableRes val logoOneKey: Int,
    @DrawableRes val backgroundInset: Int,
    @ColorInt val primaryColor: Int,
    @DrawableRes val primaryButton: Int,
    @ColorInt val sendCodeTextColor: Int,
    @StringRes val signUpPolicyTitle: Int,
    @DrawableRes val nextIconEnable: Int,
    @DrawableRes val nextIconDisable: Int,
    @ColorInt val iconTintColor: Int,
    val inputBorderWidth: Float,
    @ColorInt val inputBorderColor: Int,
    @DrawableRes val checkboxChecked: Int,
    @DrawableRes val checkboxUnchecked: Int
)
