/*
 * Clips its children to the largest circle centered in the layout. The clip path is rebuilt on
 * each dispatchDraw, so size changes take effect on the next draw, and the children are then drawn
 * inside it.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * clips its children to a circle
 */
public class CircleFrameLayout extends FrameLayout {
    private final Path mClipPath = new Path();

    public CircleFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path is reused between draws, so it must be reset first or circles from earlier
        // sizes would add up.
        mClipPath.reset();

        // The smaller half-side is used so the circle fits: a 200x100 layout gets radius 50,
        // centered at (100, 50).
        final float radius = Math.min(getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f);
        mClipPath.addCircle(getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f, radius, Path.Direction.CCW);

        // Adds the anti-alias and bitmap-filter flags to every paint used on this canvas, which
        // also affects the children's drawing.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.clipPath(mClipPath);

        super.dispatchDraw(canvas);
    }
}
