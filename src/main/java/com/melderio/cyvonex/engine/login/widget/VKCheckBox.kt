/*
 * Check box that tints its button with the login theme's icon color when a theme exists; valueOf
 * applies that one color to every checked state.
 */
package com.melderio.cyvonex.engine.login.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.melderio.cyvonex.engine.login.theme.LoginModule

class VKCheckBox(context: Context, attrs: AttributeSet) :
    AppCompatCheckBox(
        context, attrs
    ) {
    init {
        LoginModule.theme?.run {
            buttonTintList = ColorStateList.valueOf(iconTintColor)
        }
    }
}
