/*
 * An item decoration that reserves space around RecyclerView items and paints dividers in that
 * space. getItemOffsets sets the gaps and onDraw fills them. Orientation 1 means a vertical list:
 * gaps go above and below items and drawHorizontal paints horizontal lines. Any other value puts
 * gaps at the left and right and uses drawVertical. All settings are public fields set from
 * outside. When both the drawable and the paint are present, both are drawn over the same
 * rectangle.
 */
package com.cyvonex.app.utils.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于给RecyclerView添加分割线的一个ItemDecoration
 */

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
	// 分割线是drawable类型的
	public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
	public Drawable divider;
	// 当前RecyclerView所使用的Adapter的方向,1为竖向
	public int orientation;

	// 设置头分割线大小
	public int firstItemOffset;
	public int lastItemOffset;

	// 分割线大小
	public int dividerSize;
	public Paint paint;

	// 分割线开始偏移量
	public int startInset;
	// 分割线结束偏移量
	public int endInset;

	/**
	 * 这个方法的作用是使RecyclerView的Item预留出绘制分割线的空间
	 */
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// For a child being removed this can be NO_POSITION (-1), which matches neither end and so
		// falls to the middle case with dividerSize.
		final int position = parent.getChildAdapterPosition(view);
		// With no adapter or no items, neither branch runs and outRect is left unchanged.
		final int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
		if (orientation == 1) {
			/**当Adapter只有一条数据时单独处理*/
			if (itemCount == 1) {//只有一条数据
				// A single item gets only the first and last offsets, with no divider.
				outRect.set(0, firstItemOffset, 0, lastItemOffset);
				/**当所有Adapter的数据大于一条时处理*/
			} else if (itemCount > 1) {
				if (position == 0) {//第一个位置
					// With 3 items: item 0 gets firstItemOffset on top and dividerSize below, item
					// 1 gets dividerSize below, and item 2 gets lastItemOffset below instead of a
					// divider.
					outRect.set(0, firstItemOffset, 0, dividerSize);
				} else if (position == itemCount - 1) {//最后一个位置
					outRect.set(0, 0, 0, lastItemOffset);
				} else {
					outRect.set(0, 0, 0, dividerSize);
				}
			}
		} else {
			if (itemCount == 1) {
				outRect.set(firstItemOffset, 0, lastItemOffset, 0);
			} else if (itemCount > 1) {
				if (position == 0) {
					outRect.set(firstItemOffset, 0, dividerSize, 0);
				} else if (position == itemCount - 1) {
					outRect.set(0, 0, lastItemOffset, 0);
				} else {
					outRect.set(0, 0, dividerSize, 0);
				}
			}
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// A vertical list needs horizontal divider lines, so orientation 1 calls drawHorizontal.
		if (orientation == 1) {
			drawHorizontal(c, parent);
		} else {
			drawVertical(c, parent);
		}
	}

	public final void drawVertical(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
		final int childCount = parent.getChildCount();
		// The loop stops one short, so the last attached child gets no divider; that is the last
		// visible child, not necessarily the last adapter item.
		for (int i = 0; i < childCount - 1; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			final int right = child.getRight() + params.rightMargin;
			// Here "right" is the near edge and "left" the far edge. For a child whose right is
			// 300 with a margin of 8, and dividerSize 2, the divider spans x 308 to 310, inside
			// the right gap reserved by getItemOffsets.
			final int left = right + dividerSize;
			if (divider != null) {
				// The insets trim the divider at the top and bottom of the padded height.
				divider.setBounds(right, top + startInset, left, bottom - endInset);
				divider.draw(c);
			}
			if (paint != null) {
				c.drawRect(right, top + startInset, left, bottom - endInset, paint);
			}
		}
	}

	/**
	 * Draw Interface for a horizontal orientation
	 *
	 * @param c      The canvas used to draw on
	 * @param parent the RecyclerView to decorate
	 */
	public final void drawHorizontal(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount - 1; i++) {//最后一个不画
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// For a child with bottom 200, margin 0 and dividerSize 1, the line covers y 200 to
			// 201 across the padded width, less the start and end insets.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + dividerSize;
			if (divider != null) {
				divider.setBounds(left + startInset, top, right - endInset, bottom);
				divider.draw(c);
			}
			if (paint != null) {
				c.drawRect(left + startInset, top, right - endInset, bottom, paint);
			}
		}
	}


}
