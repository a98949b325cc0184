/*
 * One site row's display data: code, name, logo, optional description, plus text-color and
 * background resource ids.
 */
package com.melderio.cyvonex.engine.business.site.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class BusinessSiteItem(
    val id: Int,
    val code: String,
    val name: String,
    val logo: String,
    val description: String?,
    @ColorRes val textColor: Int,
    @DrawableRes val background: Int
)
