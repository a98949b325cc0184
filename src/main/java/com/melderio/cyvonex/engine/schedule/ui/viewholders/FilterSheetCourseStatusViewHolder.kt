/*
 * Shows course-status filter options as a wrap-around row of selectable labels inside a filter
 * sheet list. bind rebuilds the row on every call, marks the label whose value matches the current
 * selection, and reports taps through OnItemClickListener. The group title view is hidden for this
 * row. Build instances through create so the layout is inflated with the right parent.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleItemCourseFilterBinding
import com.melderio.cyvonex.engine.schedule.utils.FilterLabelViewUtil
import com.google.android.flexbox.FlexboxLayout

class FilterSheetCourseStatusViewHolder(private val binding: VkgScheduleItemCourseFilterBinding, private val listener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    interface OnItemClickListener {
        fun onItemClick(data: CourseStatusLabel)
    }

    /**
     * Labels with a null label or value are shown with an empty string, and a label is selected
     * when its value equals selectedValue, for example value "2" with selectedValue "2".
     */
    fun bind(data: List<CourseStatusLabel>, selectedValue: String?) {
        binding.tvGroupName.isVisible = false
        // Clearing first matters because a recycled holder would otherwise keep the labels of its
        // previous item as well.
        binding.flexLayout.removeAllViews()
        data.forEach {
            val labelView = FilterLabelViewUtil.generateLabelView(binding.root.context, it.label ?: "", it.value ?: "")
            val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, binding.root.resources.getDimensionPixelSize(R.dimen.config_dp32))
            labelView.isSelected = it.value == selectedValue
            // The lambda's view argument is ignored, and the callback receives the whole
            // CourseStatusLabel captured from forEach.
            labelView.setOnClickListener { _ ->
                listener.onItemClick(it)
            }

            binding.flexLayout.addView(labelView, params)
        }
    }

    companion object {
        fun create(viewGroup: ViewGroup, listener: OnItemClickListener): FilterSheetCourseStatusViewHolder {
            // The layout is inflated without attaching it, since RecyclerView adds the item view
            // itself.
            val binding = VkgScheduleItemCourseFilterBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return FilterSheetCourseStatusViewHolder(binding, listener)
        }
    }
}
