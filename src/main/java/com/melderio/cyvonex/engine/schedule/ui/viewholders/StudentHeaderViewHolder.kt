/*
 * Holds a horizontal list of students as one header item in a larger list. The root view of the
 * binding is itself a RecyclerView, set up once with a horizontal LinearLayoutManager, and bind
 * only attaches the given StudentAdapter.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleItemStudentHeaderBinding
import com.melderio.cyvonex.engine.schedule.ui.adapter.StudentAdapter

class StudentHeaderViewHolder(val binding: VkgScheduleItemStudentHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set in init so the layout manager is created once per holder, not on every bind.
        binding.root.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bind(adapter: StudentAdapter) {
        // The adapter is supplied from outside, so the student list's data and state belong to the
        // caller.
        binding.root.adapter = adapter
    }

    companion object {
        fun create(parent: ViewGroup): StudentHeaderViewHolder {
            val binding = VkgScheduleItemStudentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StudentHeaderViewHolder(binding)
        }
    }
}
