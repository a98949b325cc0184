/*
 * Lists course-type groups keyed by card code and tracks one selected course id together with the
 * card code of the group that holds it. Clicks in a view holder call onCourseTypeClick, which goes
 * through selectItem. Rows are found by card code, only the old and new group rows are redrawn,
 * and each row is bound with the selected course id.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.ui.viewholders.FilterSheetCourseTypeViewHolder

class FilterSheetCourseTypeAdapter :
  ListAdapter<CourseTypeTree, FilterSheetCourseTypeViewHolder>(DIFF_CALLBACK),
  FilterSheetCourseTypeViewHolder.OnCourseTypeClickListener {

  private var _selectedCourseId: Long? = null
  val selectedCourseId: Long? get() = _selectedCourseId

  private var _selectedCardCode: String? = null
  val selectedCardCode: String? get() = _selectedCardCode

  /**
   * Both positions are looked up before the fields change, because the old row is found from the
   * previous card code. If neither value changed, nothing is redrawn.
   */
  fun selectItem(cardCode: String?, courseId: Long?) {
    if (_selectedCourseId == courseId && _selectedCardCode == cardCode) return
    val lastSelectedCardCodePos = findPositionByValue(_selectedCardCode)
    val selectedCardCodePos = findPositionByValue(cardCode)
    _selectedCardCode = cardCode
    _selectedCourseId = courseId
    if (lastSelectedCardCodePos != RecyclerView.NO_POSITION) notifyItemChanged(lastSelectedCardCodePos)
    if (selectedCardCodePos != RecyclerView.NO_POSITION) notifyItemChanged(selectedCardCodePos)
  }

  /**
   * Returns -1, the value of RecyclerView.NO_POSITION, when no group has that card code. A null
   * value matches only a group whose code is null.
   */
  private fun findPositionByValue(value: String?): Int {
    return currentList.indexOfFirst { it.cardCode == value }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSheetCourseTypeViewHolder {
    return FilterSheetCourseTypeViewHolder.create(parent, this)
  }

  override fun onBindViewHolder(holder: FilterSheetCourseTypeViewHolder, position: Int) {
    holder.bind(currentList[position], selectedCourseId)
  }

  override fun onCourseTypeClick(cardCode: String?, courseId: Long) {
    selectItem(cardCode, courseId)
  }

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CourseTypeTree>() {
      // Groups are matched by card code alone, and full equality then decides whether a matched
      // row is rebound.
      override fun areItemsTheSame(oldItem: CourseTypeTree, newItem: CourseTypeTree): Boolean {
        return oldItem.cardCode == newItem.cardCode
      }

      override fun areContentsTheSame(oldItem: CourseTypeTree, newItem: CourseTypeTree): Boolean {
        return oldItem == newItem
      }
    }
  }
}
