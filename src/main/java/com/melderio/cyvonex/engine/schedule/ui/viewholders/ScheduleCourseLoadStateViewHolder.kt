/*
 * Renders the paging footer for the course list, showing a spinner, an error with a retry button,
 * or a no-more-courses message depending on the LoadState. The retry action is wired once in init,
 * and bind only updates visibility and text. Passing isEmpty hides the whole footer regardless of
 * state.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleLayoutPagingFooterBinding

class ScheduleCourseLoadStateViewHolder(
    val binding: VkgScheduleLayoutPagingFooterBinding,
    retry: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Wired once here and not in bind, so each holder keeps the retry action it was created
        // with.
        binding.retryButton.setOnClickListener { retry.invoke() }
    }

    /**
     * For an empty list the footer is hidden and the rest of the state handling is skipped.
     */
    fun bind(loadState: LoadState, isEmpty: Boolean = false) {
        if (isEmpty) {
            binding.root.isVisible = false
            return
        } else {
            binding.root.isVisible = true
        }
        // Error shows its message and retry, Loading shows only the spinner, NotLoading at the end
        // shows the no-more-courses text, and NotLoading before the end hides all three.
        val isError = loadState is LoadState.Error
        when {
            loadState is LoadState.Error -> {
                // localizedMessage may be null, leaving the message view blank.
                binding.errorMsg.text = loadState.error.localizedMessage
            }
            loadState is LoadState.NotLoading && loadState.endOfPaginationReached -> {
                binding.errorMsg.setText(R.string.config_no_more_courses)
            }
            else -> {}
        }
        binding.progressBar.isVisible = loadState is LoadState.Loading
        binding.retryButton.isVisible = isError
        // The message view stays hidden during Loading, so text left from an earlier state is not
        // shown.
        binding.errorMsg.isVisible = isError || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): ScheduleCourseLoadStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vkg_schedule_layout_paging_footer, parent, false)
            val binding = VkgScheduleLayoutPagingFooterBinding.bind(view)
            return ScheduleCourseLoadStateViewHolder(binding, retry)
        }
    }
}
