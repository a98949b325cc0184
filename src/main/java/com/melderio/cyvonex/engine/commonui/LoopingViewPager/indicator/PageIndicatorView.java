package com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;

/**
 * A row of dots for a pager, the selected one in the primary colour. setProgress selects a dot
 * once the swipe towards it is at least half done.
 */
public class PageIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mCount;
    private int mSelection;

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        mCount = count;
        mSelection = Math.min(mSelection, Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    public int getSelection() {
        return mSelection;
    }

    public void setProgress(int selectingPosition, float progress) {
        if (progress >= 0.5f && selectingPosition >= 0 && selectingPosition < mCount) {
            mSelection = selectingPosition;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * mRadius * 4);
        int height = (int) (mRadius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - mCount * mRadius * 4) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? CommonUIConfig.getAppPrimaryColor() : Color.LTGRAY);
            canvas.drawCircle(left + mRadius * 2 + i * mRadius * 4, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
