/*
 * Treats each submitted list of students as one header row whose view holder hosts a shared inner
 * StudentAdapter. Binding a row hands that adapter to the holder and then submits the row's
 * students to it. Selection reaches the inner adapter through setSelectedStudentId.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.schedule.ui.viewholders.StudentHeaderViewHolder

class StudentHeaderAdapter(private val studentClickListener: StudentAdapter.OnStudentClickListener) :
    ListAdapter<List<ScheduleStudent>, StudentHeaderViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<List<ScheduleStudent>>() {
            override fun areItemsTheSame(oldItem: List<ScheduleStudent>, newItem: List<ScheduleStudent>): Boolean {
                // Two lists are the same header only if they have equal size and the same ids in
                // the same order, so ids [1,2] and [2,1] differ. zip stops at the shorter list,
                // which is why the sizes are checked first.
                return oldItem.size == newItem.size && oldItem.zip(newItem).all { it.first.id == it.second.id }
            }

            override fun areContentsTheSame(oldItem: List<ScheduleStudent>, newItem: List<ScheduleStudent>): Boolean {
                return oldItem.size == newItem.size && oldItem.zip(newItem).all { it.first == it.second }
            }
        }
    }

    /**
     * All header rows share one inner adapter. If several lists were submitted, each bind would
     * replace its contents with that row's students.
     */
    private val studentAdapter = StudentAdapter(studentClickListener)

    fun setSelectedStudentId(studentId: Long?) {
        studentAdapter.selectedStudentId = studentId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentHeaderViewHolder {
        return StudentHeaderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: StudentHeaderViewHolder, position: Int) {
        val students = getItem(position)
        holder.bind(studentAdapter)
        studentAdapter.submitList(students)
    }
}
