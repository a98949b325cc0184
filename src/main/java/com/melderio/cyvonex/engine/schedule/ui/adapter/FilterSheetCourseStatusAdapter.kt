/*
 * Shows course-status choices as rows, where each row holds a list of labels, and keeps one
 * selected status value shared by all rows. A click in a view holder comes back through
 * onItemClick to selectItem, which stores the value and has every row rebound with it.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.ui.viewholders.FilterSheetCourseStatusViewHolder

class FilterSheetCourseStatusAdapter :
  ListAdapter<List<CourseStatusLabel>, FilterSheetCourseStatusViewHolder>(DIFF_CALLBACK),
  FilterSheetCourseStatusViewHolder.OnItemClickListener {

  private var _selectedStatus: String? = null
  val selectedStatus get() = _selectedStatus

  /**
   * Returns early when the value is unchanged. Otherwise every row is refreshed, since the new and
   * old selected labels may sit in any row's list.
   */
  fun selectItem(selectedStatus: String?) {
    if (_selectedStatus == selectedStatus) return
    _selectedStatus = selectedStatus
    notifyItemRangeChanged(0, itemCount)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSheetCourseStatusViewHolder {
    return FilterSheetCourseStatusViewHolder.create(parent, this)
  }

  override fun onBindViewHolder(holder: FilterSheetCourseStatusViewHolder, position: Int) {
    holder.bind(currentList[position], selectedStatus)
  }

  override fun onItemClick(data: CourseStatusLabel) {
    selectItem(data.value)
  }

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<List<CourseStatusLabel>>() {
      override fun areItemsTheSame(
        oldItem: List<CourseStatusLabel>,
        newItem: List<CourseStatusLabel>
      ): Boolean {
        // Rows count as the same item when both lists have equal length and the same label values
        // in order. For example, [a, b] matches [a, b], but [a] does not match [a, b].
        return oldItem.size == newItem.size &&
          oldItem.zip(newItem).all { it.first.value == it.second.value }
      }

      override fun areContentsTheSame(
        oldItem: List<CourseStatusLabel>,
        newItem: List<CourseStatusLabel>
      ): Boolean {
        // Contents match only when every label pair is equal, so a label that differs in any field
        // but keeps its value still rebinds the row.
        return oldItem.size == newItem.size &&
          oldItem.zip(newItem).all { it.first == it.second }
      }
    }
  }
}
