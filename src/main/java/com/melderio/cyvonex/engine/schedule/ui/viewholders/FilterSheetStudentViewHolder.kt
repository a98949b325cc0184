/*
 * Shows one student in a filter sheet list with name, avatar and a toggle for including that
 * student. bind restores the toggle to the given checked state, then reports user changes through
 * OnCheckedChangeListener together with the student. A tap anywhere on the row flips the toggle,
 * which fires that same callback. The avatar loads through Glide with a placeholder and an error
 * image.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleItemStudentFilterBinding
import com.bumptech.glide.Glide

class FilterSheetStudentViewHolder(private val binding: VkgScheduleItemStudentFilterBinding, private val onCheckedChangeListener: OnCheckedChangeListener) :
    RecyclerView.ViewHolder(binding.root) {
    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean, student: ScheduleStudent)
    }

    fun bind(student: ScheduleStudent, isChecked: Boolean) {
        binding.tvStudentName.text = student.studentName
        // Detaching the listener before setting isChecked keeps this programmatic update,
        // including one left from a recycled student, from being reported as a user change.
        binding.btnToggle.setOnCheckedChangeListener(null)
        binding.btnToggle.isChecked = isChecked
        // The toggle's tag holds the student id.
        binding.btnToggle.tag = student.id
        binding.btnToggle.setOnCheckedChangeListener { _, checked ->
            onCheckedChangeListener.onCheckedChanged(checked, student)
        }
        // The placeholder shows while loading, and the error drawable shows if the avatar fails to
        // load.
        Glide.with(binding.root.context).load(student.avatar)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.vkg_schedule_ic_avatar_placeholder)
                    .error(R.drawable.common_student_small_icon)
            ).into(binding.tvStudentAvatar)
        binding.root.setOnClickListener {
            // toggle flips the checked state and so triggers the listener set above, giving row
            // taps and toggle taps the same effect.
            binding.btnToggle.toggle()
        }
    }

    companion object {
        fun create(parent: ViewGroup, onCheckedChangeListener: OnCheckedChangeListener): FilterSheetStudentViewHolder {
            val binding = VkgScheduleItemStudentFilterBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.vkg_schedule_item_student_filter, parent, false)
            )
            return FilterSheetStudentViewHolder(binding, onCheckedChangeListener)
        }
    }
}
