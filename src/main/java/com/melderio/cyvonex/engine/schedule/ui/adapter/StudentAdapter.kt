/*
 * Shows students as rows with a name and a Glide-loaded avatar, and tracks one selected student by
 * id. ListAdapter diffs submitted lists with DIFF_CALLBACK. Setting selectedStudentId rebinds
 * every row so each one recomputes its selected state. A row click passes that row's student to
 * the listener given at construction.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleItemStudentBinding
import com.melderio.cyvonex.engine.schedule.R

import com.bumptech.glide.Glide

class StudentAdapter(
    private val itemClickListener: OnStudentClickListener
) : ListAdapter<ScheduleStudent, StudentAdapter.StudentViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ScheduleStudent>() {
            override fun areItemsTheSame(oldItem: ScheduleStudent, newItem: ScheduleStudent): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ScheduleStudent, newItem: ScheduleStudent): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnStudentClickListener {
        fun onStudentClick(student: ScheduleStudent)
    }

    /**
     * Null means no row is selected. The setter notifies the whole range rather than just the old
     * and new rows, so any assignment, even of the same value, rebinds every current item. For
     * example, with 5 items it rebinds positions 0 to 4.
     */
    var selectedStudentId: Long? = null
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val binding = VkgScheduleItemStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StudentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val student = getItem(position)
        val isSelected = student.id == selectedStudentId
        holder.binding.tvStudentName.text = student.studentName
        // The avatar is center-cropped. The placeholder shows while the image loads, and the error
        // drawable shows if the load fails.
        val options = RequestOptions().centerCrop()
            .placeholder(R.drawable.vkg_schedule_ic_avatar_placeholder)
            .error(R.drawable.common_student_small_icon)

        Glide.with(holder.itemView.context)
            .load(student.avatar)
            .apply(options)
            .into(holder.binding.tvStudentAvatar)
        // The selected flag must be set on every bind, both true and false, because a recycled
        // view keeps the value from its previous row.
        holder.itemView.isSelected = isSelected
        // The click lambda captures the student bound here, so a later rebind replaces it with the
        // row's current student.
        holder.itemView.setOnClickListener {
            itemClickListener.onStudentClick(student)
        }
    }

    class StudentViewHolder(val binding: VkgScheduleItemStudentBinding) :
        RecyclerView.ViewHolder(binding.root)

}
