/*
 * Shows one group of course types as a titled row of selectable labels in a filter sheet list.
 * bind sets the group title from the tree, rebuilds one label per course in courseList, marks the
 * selected course, and reports taps through OnCourseTypeClickListener with the course's card code
 * and id. create inflates the shared course-filter item layout.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleItemCourseFilterBinding
import com.melderio.cyvonex.engine.schedule.utils.FilterLabelViewUtil
import com.google.android.flexbox.FlexboxLayout

class FilterSheetCourseTypeViewHolder(private val binding: VkgScheduleItemCourseFilterBinding, private val listener: OnCourseTypeClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    interface OnCourseTypeClickListener {
        fun onCourseTypeClick(cardCode: String?, courseId: Long)
    }

    /**
     * Unlike the status row, this row keeps its group title visible and fills it from
     * cardShowName.
     */
    fun bind(tree: CourseTypeTree, selectedCourseId: Long?) {
        binding.tvGroupName.text = tree.cardShowName
        binding.flexLayout.removeAllViews()
        // A null courseList leaves the row empty after the clear above, showing only the title.
        tree.courseList?.forEach { courseType ->
            var labelView =
                FilterLabelViewUtil.generateLabelView(binding.root.context, courseType.packageShowName ?: "", courseType.courseId.toString())
            val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, binding.root.resources.getDimensionPixelSize(R.dimen.config_dp32))
            // A null selectedCourseId selects nothing, so no label is highlighted until a course
            // is chosen.
            labelView.isSelected = selectedCourseId != null && courseType.courseId == selectedCourseId
            labelView.setOnClickListener {
                listener.onCourseTypeClick(courseType.cardCode, courseType.courseId)
            }
            binding.flexLayout.addView(labelView, params)
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnCourseTypeClickListener): FilterSheetCourseTypeViewHolder {
            val binding = VkgScheduleItemCourseFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FilterSheetCourseTypeViewHolder(binding, listener)
        }
    }
}
