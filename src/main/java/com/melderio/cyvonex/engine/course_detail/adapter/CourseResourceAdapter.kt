/*
 * Lists course resources with a type icon, a status icon and a name, and disables entries whose
 * status is LOCK. Binding looks up the type icon in iconMaps, with a fallback drawable, and picks
 * the status icon from three known statuses. Taps go to the listener given at construction, except
 * homework taps, which show a toast instead. Items are diffed by DIFF_CALLBACK in the companion
 * object.
 */
package com.melderio.cyvonex.engine.course_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.business.study.time.StudyResourceType
import com.melderio.cyvonex.engine.commonui.utils.Toasty
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.course_detail.databinding.CourseDetailItemCourseResourcesBinding

/**
 *    desc   : 课程资源item点击adapter
 */
class CourseResourceAdapter(private val listener: OnCourseResItemClickListener) : ListAdapter<CourseResourceModel, CourseResourceAdapter.CourseResourceViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CourseResourceViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvResName.text = item.name
        holder.binding.tvResName.isEnabled = item.status != "LOCK"
        // Any type without an entry in iconMaps falls back to the normal selector drawable.
        val iconRes = iconMaps[item.type] ?: R.drawable.vkg_schedule_ic_res_normal_selector
        holder.binding.ivResIcon.setImageResource(iconRes)
        holder.binding.ivResIcon.isEnabled = item.status != "LOCK"
        // Only UNDONE, DONE and LOCK set the row's enabled state and status icon; any other status
        // value changes neither.
        when (item.status) {
            "UNDONE" -> {
                holder.itemView.isEnabled = true
                holder.binding.ivResStatus.setImageResource(R.drawable.vkg_schedule_ic_status_undone)
            }
            "DONE" -> {
                holder.itemView.isEnabled = true
                holder.binding.ivResStatus.setImageResource(R.drawable.vkg_schedule_ic_status_done)
            }
            "LOCK" -> {
                holder.itemView.isEnabled = false
                holder.binding.ivResStatus.setImageResource(R.drawable.vkg_schedule_ic_status_lock)
            }
        }
        // The handler is attached for every status. HOMEWORK entries never reach the listener: a
        // tap shows the homework tip and returns early, and every other type is passed to
        // onCourseResItem.
        holder.itemView.setOnClickListener {
            if (item.type == StudyResourceType.HOMEWORK.type) {
                Toasty.normal(it.context, R.string.schedule_homework_tips).show()
                return@setOnClickListener
            }
            listener.onCourseResItem(item)
        }
    }

    /**
     * Keyed by each StudyResourceType's type value. onBindViewHolder looks it up with item.type
     * directly, so an item gets a specific icon only when its type uses these same values.
     */
    private val iconMaps = mapOf(
        StudyResourceType.PREVIEW_VIDEO.type to R.drawable.vkg_schedule_ic_res_preview_video_selector,
        StudyResourceType.REVIEW_MATERIAL.type to R.drawable.vkg_schedule_ic_res_review_material_selector,
        StudyResourceType.HOMEWORK.type to R.drawable.vkg_schedule_ic_res_homework_selector,
        StudyResourceType.AI_HOMEWORK.type to R.drawable.vkg_schedule_ic_res_homework_ai_selector,
        StudyResourceType.INTERACT_COURSE_WARE.type to R.drawable.vkg_schedule_ic_res_interact_course_ware_selector,
        StudyResourceType.COURSE_WARE.type to R.drawable.vkg_schedule_ic_res_course_ware_selector,
        StudyResourceType.CF_FEEDBACK.type to R.drawable.vkg_schedule_ic_res_feedback_cf_selector,
        StudyResourceType.UA_FEEDBACK.type to R.drawable.vkg_schedule_ic_res_feedback_ua_selector,
        StudyResourceType.ENTER_FEEDBACK.type to R.drawable.course_detail_ic_star
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseResourceViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = CourseDetailItemCourseResourcesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseResourceViewHolder(binding)
    }

    class CourseResourceViewHolder(val binding: CourseDetailItemCourseResourcesBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CourseResourceModel>() {
            override fun areItemsTheSame(oldItem: CourseResourceModel, newItem: CourseResourceModel): Boolean {
                // Items with the same type are matched as the same entry. For example, a
                // PREVIEW_VIDEO entry going from UNDONE to DONE keeps its type, so it is the same
                // item with changed contents and its row is rebound in place.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: CourseResourceModel, newItem: CourseResourceModel): Boolean {
                // Full model equality decides whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }

    interface OnCourseResItemClickListener {
        fun onCourseResItem(item: CourseResourceModel)
    }
}
