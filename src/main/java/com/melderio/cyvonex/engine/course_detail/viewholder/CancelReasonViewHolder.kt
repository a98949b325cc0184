/*
 * Binds one cancel-reason row, with a title and a toggle, and reports each checked change, with
 * its reason, to the listener given at create time. The checked state comes from the caller on
 * each bind, not from the view.
 */
package com.melderio.cyvonex.engine.course_detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.databinding.CourseDetailItemCancelReasonBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CancelReasonViewHolder(
    private val binding: CourseDetailItemCancelReasonBinding,
    private val onCheckedChangeListener: OnCheckedChangeListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup,onCheckedChangeListener: OnCheckedChangeListener): CancelReasonViewHolder {
            val binding = CourseDetailItemCancelReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CancelReasonViewHolder(binding,onCheckedChangeListener)
        }
    }

    fun bind(data: CancelClassReason,isChecked:Boolean) {
        binding.tvTitle.text = data.label
        // Clears the old listener before setting isChecked; otherwise a recycled holder would
        // report the programmatic change against its earlier reason.
        binding.btnToggle.setOnCheckedChangeListener(null)
        binding.btnToggle.isChecked = isChecked
        binding.btnToggle.setOnCheckedChangeListener { view, isChecked ->
            onCheckedChangeListener.onCheckedChanged(isChecked,data)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Tapping anywhere on the row toggles the switch, which fires the listener set just above.
        binding.root.setOnClickListener {
            binding.btnToggle.toggle()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked:Boolean, cancelClassReason: CancelClassReason)
    }
}
