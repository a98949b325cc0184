/*
 * StaggeredGridLayoutManager that leaves behaviour unchanged: each override logs its arguments
 * under TAG through VLog and then delegates to the superclass. The result is a trace of
 * scroll-vector requests, child offsets, layout passes, scroll-state changes and positioned
 * scrolls.
 */
package com.melderio.cyvonex.engine.home.widget

import android.graphics.PointF
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melderio.cyvonex.engine.utils.VLog

class MyStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    companion object {
        const val TAG = "MyStaggeredGridLayoutManager"
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // The superclass runs first so the log line can include the vector it chose, which the
        // type allows to be null.
        val result = super.computeScrollVectorForPosition(targetPosition)
        VLog.d(TAG, "computeScrollVectorForPosition targetPos: $targetPosition $result")
        return result
    }

    override fun offsetChildrenHorizontal(dx: Int) {
        // Logging comes before delegation, so each message appears before the children are shifted
        // by dx.
        VLog.d(TAG, "offsetChildrenHorizontal dx: $dx")
        super.offsetChildrenHorizontal(dx)
    }

    override fun offsetChildrenVertical(dy: Int) {
        VLog.d(TAG, "offsetChildrenVertical dy: $dy")
        super.offsetChildrenVertical(dy)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The log line is written before the superclass lays out and positions the children.
        VLog.d(TAG, "onLayoutChildren state: $state")
        super.onLayoutChildren(recycler, state)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        VLog.d(TAG, "onLayoutCompleted stage: $state")
        super.onLayoutCompleted(state)
    }

    override fun onScrollStateChanged(state: Int) {
        VLog.d(TAG, "onScrollStateChanged state: $state")
        super.onScrollStateChanged(state)
    }

    /**
     * Logged before delegating, so the requested position and offset appear even though the
     * superclass applies them in a later layout pass.
     */
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        VLog.d(TAG, "scrollToPositionWithOffset pos:$position offset: $offset")
        super.scrollToPositionWithOffset(position, offset)
    }
}
