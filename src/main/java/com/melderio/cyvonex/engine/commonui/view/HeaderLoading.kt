/*
 * Serves as a pull-to-refresh header for SmartRefreshLayout that only displays an inflated
 * progress layout. Construction inflates the layout into this frame and looks up the progress bar.
 * Every RefreshHeader callback after that is empty or returns a fixed value, so the header keeps
 * no refresh state and does not react to dragging, releasing or finishing.
 */
package com.melderio.cyvonex.engine.commonui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import com.melderio.cyvonex.engine.commonui.R
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.scwang.smart.refresh.layout.constant.RefreshState

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@Instrumented
@SuppressLint("RestrictedApi")
class HeaderLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), RefreshHeader {
    private val progressBar: ProgressBar

    init {
        XMLParseInstrumentation.inflate(context, R.layout.common_header_loading, this)
        // requireViewById throws if the inflated layout has no header_progress view, so the layout
        // file and this id must stay in step.
        progressBar = requireViewById<ProgressBar>(R.id.header_progress)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the layout move the header along with the content as the spinner offset
        // changes.
        return SpinnerStyle.Translate
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) { }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) { }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 means the layout waits no extra time after finishing before it closes the
        // header.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) { }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) { }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) { }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) { }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) { }
}
