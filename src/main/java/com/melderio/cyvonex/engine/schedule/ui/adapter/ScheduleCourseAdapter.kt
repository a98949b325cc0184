/*
 * Shows scheduled courses as calendar-style course cards in a list, diffing items by schedule id.
 * Each row's card view gets the resources-update and cancel listeners passed into the adapter, so
 * events from any card reach the same two handlers.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleItemCourseCardBinding
import com.melderio.cyvonex.engine.schedule.ui.CourseCardView

/**
 * Adapter Class for ScheduleCourse
 */
class ScheduleCourseAdapter(
  private val onResourcesUpdateListener: CourseCardView.OnResourcesUpdateListener,
  private val onScheduleCancelListener: CourseCardView.OnScheduleCancelListener
) : ListAdapter<ScheduleCourse, ScheduleCourseAdapter.ScheduleCourseViewHolder>(DIFF_CALLBACK) {

  /**
   * Holds the inflated card binding, and the card view inside it is reached as binding.courseItem.
   */
  class ScheduleCourseViewHolder(val binding: VkgScheduleItemCourseCardBinding) : RecyclerView.ViewHolder(binding.root)

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ScheduleCourse>() {
      override fun areItemsTheSame(oldItem: ScheduleCourse, newItem: ScheduleCourse): Boolean {
        return oldItem.scheduleId == newItem.scheduleId
      }

      override fun areContentsTheSame(oldItem: ScheduleCourse, newItem: ScheduleCourse): Boolean {
        return oldItem == newItem
      }
    }
  }

  /**
   * Listeners are set again on every bind because holders are recycled across positions. The card
   * is then filled in CALENDAR mode from the item at this position.
   */
  override fun onBindViewHolder(holder: ScheduleCourseViewHolder, position: Int) {
    holder.binding.courseItem.setOnScheduleCancelListener(onScheduleCancelListener)
    holder.binding.courseItem.setOnResourcesUpdateListener(onResourcesUpdateListener)
    holder.binding.courseItem.bindData(CourseCardView.CardType.CALENDAR, getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleCourseViewHolder {
    // Inflated with attachToRoot false, because RecyclerView adds the row view to the parent
    // itself.
    return ScheduleCourseViewHolder(VkgScheduleItemCourseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

}
