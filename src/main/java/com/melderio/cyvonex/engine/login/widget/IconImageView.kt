/*
 * Image view that tints its XML-set drawable with the login theme's icon color at construction;
 * with no drawable or no theme, the image keeps its own colors.
 */
package com.melderio.cyvonex.engine.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melderio.cyvonex.engine.login.theme.LoginModule

class IconImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {
    init {
        if (drawable != null && LoginModule.theme != null) {
            drawable.setTint(LoginModule.theme!!.iconTintColor)
        }
    }
}
