/*
 * Lists schedule students with a check control and allows at most one checked student at a time,
 * tracked by id. Check changes from the view holder arrive in onCheckedChanged, which either moves
 * the selection through selectItem or clears it. In both cases only the affected rows are redrawn,
 * and onBindViewHolder tells each row whether its id matches the selection.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.schedule.ui.viewholders.FilterSheetStudentViewHolder

class FilterSheetStudentAdapter :
  ListAdapter<ScheduleStudent, FilterSheetStudentViewHolder>(DIFF_CALLBACK),
  FilterSheetStudentViewHolder.OnCheckedChangeListener {

  /**
   * 单选限制，同一时间只能选择一个学生
   */
  private var _selectedStudentId: Long? = null
  val selectedStudentId get() = _selectedStudentId

  /**
   * Moving the selection from id 7 at row 0 to id 9 at row 3 redraws rows 0 and 3. A null id or an
   * id not in the list only clears the old row.
   */
  fun selectItem(studentId: Long?) {
    val lastSelectedId = findPositionByValue(_selectedStudentId)
    _selectedStudentId = studentId
    val newSelectedId = findPositionByValue(studentId)
    if (lastSelectedId != RecyclerView.NO_POSITION) notifyItemChanged(lastSelectedId)
    if (newSelectedId != RecyclerView.NO_POSITION) notifyItemChanged(newSelectedId)
  }

  private fun findPositionByValue(student: Long?): Int {
    return currentList.indexOfFirst { it.id == student }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSheetStudentViewHolder {
    return FilterSheetStudentViewHolder.create(parent, this)
  }

  override fun onBindViewHolder(holder: FilterSheetStudentViewHolder, position: Int) {
    holder.bind(currentList[position], currentList[position].id == selectedStudentId)
  }

  override fun onCheckedChanged(isChecked: Boolean, student: ScheduleStudent) {
    if (isChecked) {
      selectItem(student.id)
    } else {
      // Unchecking any row clears the selection whatever id it held, and only the row of the
      // previous selection is redrawn.
      val lastSelectedId = findPositionByValue(_selectedStudentId)
      _selectedStudentId = null
      if (lastSelectedId != RecyclerView.NO_POSITION) notifyItemChanged(lastSelectedId)
    }
  }

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ScheduleStudent>() {
      // Rows match by student id, and full equality decides whether a matched row is rebound.
      override fun areItemsTheSame(oldItem: ScheduleStudent, newItem: ScheduleStudent): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: ScheduleStudent, newItem: ScheduleStudent): Boolean {
        return oldItem == newItem
      }
    }
  }
}
