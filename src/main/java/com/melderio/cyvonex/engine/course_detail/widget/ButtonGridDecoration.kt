/*
 * Spaces items in a grid RecyclerView: each item gets a share of the column gap on its left and
 * right, mirrored under right-to-left layout, and every row after the first gets a top gap.
 */
package com.melderio.cyvonex.engine.course_detail.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.commonui.utils.RTLHelper

class ButtonGridDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val columnSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // 根据方向不同，设置列距
        // 如果是RTL（从右到左布局），则需要翻转方向
        // 设置外边距，为了让所有Item的内容区域相等
        // 第一行不用设置上边距
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Treats each item as filling one span, so the position alone gives its column.
        val columnIndex = adapterPosition % spanCount
        if (RTLHelper.isRTL(parent.context)) {
            outRect.right = columnIndex * columnSpace / spanCount
            outRect.left = columnSpace - (columnIndex + 1) * columnSpace / spanCount
        } else {
            // Example with 3 columns and a 30 px gap: columns 0, 1, 2 get left 0, 10, 20 and right
            // 20, 10, 0, so each gives up 20 px in total.
            outRect.left = columnIndex * columnSpace / spanCount
            outRect.right = columnSpace - (columnIndex + 1) * columnSpace / spanCount
        }
        if (adapterPosition >= spanCount) {
            outRect.top = rowSpace
        }
    }
}
