/*
 * Arranges the visible children into rows and stretches each child to fill an equal share of its
 * row's width. onMeasure first measures every child at its natural width and groups child indices
 * into rows, starting a new row when the next child would overflow the width. It stores those rows
 * in gRows and then measures each child again at an exact cell width. onLayout places children
 * from gRows, so it depends on the preceding measure pass having seen the same set of visible
 * children. A lone child is centered instead.
 */
package com.melderio.cyvonex.engine.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.melderio.cyvonex.engine.commonui.R

class VKBalancedButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Holds positions in the list of non-GONE children, not indices for getChildAt. Only onMeasure
     * writes it and only onLayout reads it.
     */
    private var gRows: List<List<Int>> = mutableListOf()
    private var horizontalSpacing: Int
    private var verticalSpacing: Int

    init {
        // Both spacings default to 0 when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VKBalancedButtonLayout)
        horizontalSpacing =
            typedArray.getDimensionPixelSize(R.styleable.VKBalancedButtonLayout_horizontalSpacing, 0)
        verticalSpacing =
            typedArray.getDimensionPixelSize(R.styleable.VKBalancedButtonLayout_verticalSpacing, 0)
        typedArray.recycle()
    }

    /**
     * Children inflated from XML or added without params get MarginLayoutParams, which is the type
     * onMeasure and onLayout cast every child's params to.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val parentWidth = right - left
        val children = (0 until childCount).map { getChildAt(it) }
            .filter { it.visibility != GONE }
        val count = children.size
        // With no visible children there is nothing to place.
        if (count == 0) return

        // Single child: center horizontally and vertically
        if (count == 1) {
            val child = children[0]
            val childW = child.measuredWidth
            val childH = child.measuredHeight
            // Example: width 400, padding 20 on each side and child 100 give l = 20 + (400 - 40 -
            // 100) / 2 = 150. Margins are not applied to a lone child.
            val l = paddingStart + (parentWidth - paddingStart - paddingEnd - childW) / 2
            val t = paddingTop + (bottom - top - paddingTop - paddingBottom - childH) / 2
            child.layout(l, t, l + childW, t + childH)
            return
        }

        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        var y = paddingTop

        // Layout each row using gRows computed during measure
        for ((rowIndex, row) in gRows.withIndex()) {
            val rowCount = row.size
            val behaviorHorizontalSpacing = if (rowCount > 1) horizontalSpacing * (rowCount - 1) else 0
            // Example: width 400, no padding, spacing 10 and a row of 3 give (400 - 20) / 3 = 126.
            // When the layout has several rows, a row holding one child is not divided and keeps
            // the full inner width.
            var cellWidth = parentWidth - paddingLeft - paddingRight - behaviorHorizontalSpacing
            if (!(rowCount == 1 && gRows.size > 1)) cellWidth /= rowCount

            // Determine the tallest child in the row for vertical centering
            var rowH = 0
            for (idx in row) {
                rowH = maxOf(rowH, children[idx].measuredHeight)
            }

            var col = 0
            for (idx in row) {
                val child = children[idx]
                val childH = child.measuredHeight
                // Centers the child vertically within the tallest measured height in its row.
                val top = y + (rowH - childH) / 2

                val lp = child.layoutParams as MarginLayoutParams
                val left = if (!isRtl) {
                    // Columns advance by one cell plus one spacing from the left padding. Example:
                    // cell 126 and spacing 10 put col 2 at 272.
                    paddingLeft + col * (cellWidth + horizontalSpacing) + lp.leftMargin
                } else {
                    // RTL mirrors the columns, so col 0 takes the rightmost cell. Example: width
                    // 400 and cell 126 give 400 - 126 = 274 for col 0.
                    parentWidth - paddingRight - (col + 1) * cellWidth - col * horizontalSpacing + lp.leftMargin
                }
                val right = left + child.measuredWidth
                child.layout(left, top, right, top + child.measuredHeight)
                col++
            }

            y += rowH
            // Spacing goes only between rows, never after the last one.
            if (rowIndex < gRows.lastIndex) y += verticalSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is taken from the spec size whatever its mode, and it is reported back
        // unchanged.
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val children = (0 until childCount).map { getChildAt(it) }
            .filter { it.visibility != GONE }
        val count = children.size

        if (count == 0) {
            setMeasuredDimension(parentWidth, paddingTop + paddingBottom)
            return
        }

        // Single child: measure as simple, width centers based on parentWidth
        if (count == 1) {
            val child = children[0]
            // A lone child's height plus the padding becomes the layout height, and it keeps its
            // natural width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            setMeasuredDimension(
                parentWidth,
                paddingTop + paddingBottom + child.measuredHeight
            )
            return
        }

        // Multiple children: measure first to get natural widths
        val childWidths = ArrayList<Int>(children.size)
        for (child in children) {
            val lp = child.layoutParams as MarginLayoutParams
            // measure with natural constraints so measuredWidth reflects content or fixed layout width
            child.measure(
                getChildMeasureSpec(
                    widthMeasureSpec,
                    paddingLeft + paddingRight,
                    lp.width
                ),
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom,
                    lp.height
                )
            )
            // The recorded widths include horizontal margins and are used only to decide row
            // breaks.
            childWidths.add(child.measuredWidth + lp.leftMargin + lp.rightMargin)
        }

        // Build gRows by grouping until the next item would exceed the parent width
        val rows = mutableListOf<List<Int>>()
        val initialEmptyRow = mutableListOf<Int>()
        var currentRow = initialEmptyRow
        // Horizontal padding already used
        var runningWidth = paddingLeft + paddingRight
        // Example: width 300, no padding, spacing 10 and widths 120, 120, 120 give running widths
        // 120 and 250. The third child would reach 380, so it starts row 2. A child wider than the
        // layout still goes into an empty row, because a row break needs a non-empty current row.
        childWidths.forEachIndexed { index, width ->
            val spacing = if (currentRow.isEmpty()) 0 else horizontalSpacing
            val tentative = runningWidth + spacing + width
            if (tentative > parentWidth && currentRow.isNotEmpty()) {
                // start new row
                rows.add(currentRow)
                currentRow = mutableListOf(index)
                // The new row's running width restarts from the padding plus the child that opened
                // it.
                runningWidth = paddingLeft + paddingRight + width
            } else {
                currentRow.add(index)
                runningWidth += spacing + width
            }
        }
        // The last row is still open after the loop, so it is appended here.
        if (currentRow.isNotEmpty()) rows.add(currentRow)
        gRows = rows

        // Final measure pass: force equal column widths across width for children in multi-column gRows
        var totalHeight = paddingTop + paddingBottom
        for ((rowIndex, row) in rows.withIndex()) {
            val rowCount = row.size
            val behaviorHorizontalSpacing = if (rowCount > 1) horizontalSpacing * (rowCount - 1) else 0
            var cellWidth = parentWidth - paddingLeft - paddingRight - behaviorHorizontalSpacing
            if (!(rowCount == 1 && rows.size > 1)) cellWidth /= rowCount

            var rowMaxHeight = 0
            for (idx in row) {
                val child = children[idx]
                val lp = child.layoutParams as MarginLayoutParams
                // The EXACTLY spec forces each child to its cell width minus its own margins. The
                // natural widths from the first pass only choose the rows.
                val childWidthSpec = MeasureSpec.makeMeasureSpec(
                    cellWidth - lp.leftMargin - lp.rightMargin,
                    MeasureSpec.EXACTLY
                )
                val childHeightSpec = getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin,
                    lp.height
                )
                child.measure(childWidthSpec, childHeightSpec)
                // The row height counts vertical margins, but onLayout centers by measuredHeight
                // alone.
                rowMaxHeight = maxOf(rowMaxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            }
            totalHeight += rowMaxHeight
            if (rowIndex < rows.lastIndex) totalHeight += verticalSpacing
        }

        // resolveSize lets an EXACTLY or AT_MOST height spec bound the summed row heights.
        setMeasuredDimension(parentWidth, resolveSize(totalHeight, heightMeasureSpec))
    }
}
