/*
 * Shows a fixed progress layout inside a FrameLayout, inflated once at construction, with no state
 * or methods of its own.
 */
package com.melderio.cyvonex.engine.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.AttrRes

import com.melderio.cyvonex.engine.commonui.R
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

@Instrumented
class CommonLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation takes this view as parent with the attach flag set, so the progress layout's
        // views become children of this frame.
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.common_progress_layout, this, true)
    }
}
