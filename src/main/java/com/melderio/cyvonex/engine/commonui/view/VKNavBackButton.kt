/*
 * Shows the common_ic_nav_back drawable on an image button and sets it again whenever the layout
 * direction changes.
 */
package com.melderio.cyvonex.engine.commonui.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageButton

import com.melderio.cyvonex.engine.commonui.R

class VKNavBackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        initImage()
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // Reloading the same resource after an RTL change makes the button resolve its drawable
        // again under the new layout direction.
        initImage()
    }

    private fun initImage() {
        setImageResource(R.drawable.common_ic_nav_back)
    }
}
