package com.melderio.cyvonex.engine.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleLayoutTopTabBinding

/**
 * A tab of the schedule's top bar: the title over a bar that shows while the tab is selected
 * (both follow isSelected through their selectors).
 */
class TopTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: VkgScheduleLayoutTopTabBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        binding = VkgScheduleLayoutTopTabBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopTabView)
        binding.tabTitle.text = typedArray.getText(R.styleable.TopTabView_android_text)
        typedArray.recycle()
    }

    fun setTitle(@StringRes resId: Int) {
        binding.tabTitle.setText(resId)
    }
}
