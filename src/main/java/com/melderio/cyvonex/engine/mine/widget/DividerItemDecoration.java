/*
 * Draws divider lines over the items of a RecyclerView that uses a LinearLayoutManager. In
 * vertical lists the lines run along the bottom of each child; in horizontal lists they run along
 * each child's right edge. The constructor sets the color and thickness through the setters, which
 * keep the shared Paint in step with the fields. No item offsets are reserved, so each line falls
 * inside the last mStrokeWidth pixels of the child's decorated bounds. mOffsetTop and
 * mOffsetBottom shorten only the lines of horizontal lists.
 */
package com.melderio.cyvonex.engine.mine.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This one Rect is reused for every child on each draw pass, so drawing allocates nothing.
     */
    private final Rect mBounds = new Rect();

    private final Paint mPaint;

    /**
     * These defaults are replaced by the constructor's arguments.
     */
    private int mStrokeWidth = 3;

    private int mPaintColor = Color.RED;

    private int mOffsetTop;

    private int mOffsetBottom;

    public DividerItemDecoration(@ColorInt int color, int h) {
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        setPaintColor(color);
        setStrokeWidth(h);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Any layout manager that is not a LinearLayoutManager gets no dividers.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final int layoutDirection = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            if (layoutDirection == RecyclerView.HORIZONTAL) {
                drawHorizontal(canvas, parent);
            } else {
                drawVertical(canvas, parent);
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            // With a height of 100, top and bottom padding of 10 and both offsets at 5, the line
            // runs from y 15 to y 85. The clip also keeps lines out of the padding.
            top = parent.getPaddingTop() + mOffsetTop;
            bottom = parent.getHeight() - parent.getPaddingBottom() - mOffsetBottom;
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            // Without clipToPadding, the lines span the full height minus the offsets.
            top = mOffsetTop;
            bottom = parent.getHeight() - mOffsetBottom;
        }

        final int childCount = parent.getChildCount();
        // The loop stops before the last child, so no line follows the final visible item; with
        // zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding the translation makes the divider follow items while they animate.
            final int right = mBounds.right + Math.round(child.getTranslationX());
            canvas.drawLine(right - mStrokeWidth, top, right, bottom, mPaint);
        }

        canvas.restore();
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            // In vertical lists the line spans the padded width when clipping to padding, and the
            // full width otherwise.
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The bottom edge includes margins and decorations, plus the vertical translation, as
            // in drawHorizontal.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            canvas.drawLine(left, bottom - mStrokeWidth, right, bottom, mPaint);
        }

        canvas.restore();
    }

    /**
     * Both setters update the Paint as well as the field, because drawing reads only from the
     * Paint.
     */
    public void setPaintColor(@ColorInt int paintColor) {
        mPaintColor = paintColor;
        mPaint.setColor(paintColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * The top and bottom offsets are read only by drawHorizontal.
     */
    public void setOffsetTop(int offsetTop) {
        mOffsetTop = offsetTop;
    }

    public void seOffsetBottom(int offsetBottom) {
        mOffsetBottom = offsetBottom;
    }
}
