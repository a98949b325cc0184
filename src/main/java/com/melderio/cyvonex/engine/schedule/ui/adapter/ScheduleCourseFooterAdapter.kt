/*
 * Footer for a paged course list that shows the load state together with an empty-list flag. Each
 * footer holder receives the retry callback.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.melderio.cyvonex.engine.schedule.ui.viewholders.ScheduleCourseLoadStateViewHolder
import com.melderio.cyvonex.engine.utils.VLog

class ScheduleCourseFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<ScheduleCourseLoadStateViewHolder>() {
  companion object {
    const val TAG = "ScheduleCourseFooterAdapter"
  }

  private var emptyStatus: Boolean = false

  /**
   * A LoadStateAdapter has at most one item, so position 0 is the footer, and it is only redrawn
   * when it is currently shown.
   */
  fun setEmptyStatus(emptyStatus: Boolean) {
    VLog.d(TAG, "setEmptyStatus: $emptyStatus itemCount: $itemCount")
    this.emptyStatus = emptyStatus
    if (itemCount > 0) {
      notifyItemChanged(0)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ScheduleCourseLoadStateViewHolder {
    return ScheduleCourseLoadStateViewHolder.create(parent, retry)
  }

  override fun onBindViewHolder(holder: ScheduleCourseLoadStateViewHolder, loadState: LoadState) {
    holder.bind(loadState, emptyStatus)
  }

  /**
   * && binds tighter than ||, so the footer shows while loading, on error, or when not loading and
   * the end is reached. NotLoading with more pages left hides it.
   */
  override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
    return loadState is LoadState.Loading || loadState is LoadState.Error || loadState is LoadState.NotLoading
        && loadState.endOfPaginationReached
  }
}
