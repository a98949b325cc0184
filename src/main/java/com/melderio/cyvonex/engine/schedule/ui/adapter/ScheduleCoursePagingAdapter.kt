/*
 * Feeds paged ScheduleCourse items into a RecyclerView, showing each one through the
 * CourseCardView inside an inflated card binding. Every row shares the card type and the two
 * listeners given to the constructor. The paging library diffs updates with DIFF_CALLBACK and
 * calls onBindViewHolder for each visible position.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleItemCourseCardBinding
import com.melderio.cyvonex.engine.schedule.ui.CourseCardView

class ScheduleCoursePagingAdapter(
    private val cardType: CourseCardView.CardType,
    private val onResourcesUpdateListener: CourseCardView.OnResourcesUpdateListener,
    private val onScheduleCancelListener: CourseCardView.OnScheduleCancelListener
) : PagingDataAdapter<ScheduleCourse, ScheduleCoursePagingAdapter.ScheduleCourseViewHolder>(DIFF_CALLBACK) {

    var shouldScrollToTop = false

    companion object {
        /**
         * Rows count as the same item when scheduleId matches, so an edited course keeps its row
         * and is only rebound. Contents are compared with equals, and any difference it reports
         * rebinds that row.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ScheduleCourse>() {
            override fun areItemsTheSame(oldItem: ScheduleCourse, newItem: ScheduleCourse): Boolean {
                return oldItem.scheduleId == newItem.scheduleId
            }

            override fun areContentsTheSame(oldItem: ScheduleCourse, newItem: ScheduleCourse): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleCourseViewHolder {
        // Passing false for attach lets RecyclerView add the inflated root itself.
        val binding = VkgScheduleItemCourseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleCourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduleCourseViewHolder, position: Int) {
        // getItem returns null for a position that has not loaded yet. Such a row is not rebound,
        // so a recycled view keeps what it last showed.
        getItem(position)?.let {
            // Listeners are set again on every bind, before bindData, because the holder may come
            // recycled from another position.
            holder.binding.courseItem.setOnResourcesUpdateListener(onResourcesUpdateListener)
            holder.binding.courseItem.setOnScheduleCancelListener(onScheduleCancelListener)
            holder.binding.courseItem.bindData(cardType, it)
        }
    }

    class ScheduleCourseViewHolder(val binding: VkgScheduleItemCourseCardBinding) : RecyclerView.ViewHolder(binding.root)
}
