/*
 * Adds horizontal gaps around VLogVH items in a staggered grid, mirroring the left and right
 * insets by span so that the outer edges and the middle gutter come out equal.
 */
package com.melderio.cyvonex.engine.home.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melderio.cyvonex.engine.home.adapter.StudyVideoListAdapter

class VideoItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    companion object {
        const val TAG = "VideoItemDecoration"
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        val layoutParam = view.layoutParams
        // Other holders, or views without staggered layout params, keep outRect as passed in, and
        // top and bottom are never set.
        if (viewHolder is StudyVideoListAdapter.VLogVH && layoutParam is StaggeredGridLayoutManager.LayoutParams) {
            // Only the parity of spanIndex counts: with space = 20, span 0 gets 20 left and 10
            // right and span 1 gets 10 left and 20 right, so the shared gutter is 10 + 10 = 20.
            val index = layoutParam.spanIndex % 2
            if (index == 0) {
                outRect.left = space
                outRect.right = space / 2
            } else {
                outRect.left = space / 2
                outRect.right = space
            }
        }
    }


}
