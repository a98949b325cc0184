/*
 * LinearLayout that, on construction, strokes a GradientDrawable background with the login theme's
 * input border width and color; any other background, no background, or no theme leaves the view
 * as inflated.
 */
package com.melderio.cyvonex.engine.login.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.melderio.cyvonex.engine.login.theme.LoginModule
import kotlin.jvm.JvmOverloads

/**
 * fun: 自动给布局添加边框
 */
class BorderLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Runs after the superclass constructor has applied the XML attributes, so background is
     * already set here.
     */
    init {
        // 添加边框效果
        background?.run border@{
            if (this is GradientDrawable) {
                LoginModule.theme?.run {
                    setStroke(inputBorderWidth.toInt(), inputBorderColor)
                    ViewCompat.setBackground(this@BorderLinearLayout, this@border)
                }
            }
        }
    }
}
