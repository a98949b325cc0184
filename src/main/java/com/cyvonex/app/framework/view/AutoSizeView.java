/*
 * FrameLayout whose height follows its width through a ratio, read from the lib_framework_ratio
 * attribute or set by setRatio. With no positive ratio it measures like a plain FrameLayout.
 */
package com.cyvonex.app.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvonex.app.framework.R;

public class AutoSizeView extends FrameLayout {
    public int mode = 0;
    public float ratio;

    /**
     * This constructor reads no attributes, so ratio stays 0 until setRatio is called.
     */
    public AutoSizeView(@NonNull Context context) {
        super(context);
    }

    public AutoSizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * Both attributes default to 0. The TypedArray is recycled once read, as the platform
     * requires.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_framework_AutoSizeView);
        mode = typedArray.getInt(R.styleable.lib_framework_AutoSizeView_lib_framework_mode, 0);
        ratio = typedArray.getFloat(R.styleable.lib_framework_AutoSizeView_lib_framework_ratio, 0);
        typedArray.recycle();
    }

    public AutoSizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: a width of 300 with EXACTLY or AT_MOST and a ratio of 1.6 gives 300 / 1.6 =
        // 187.5, truncated to an exact height of 187. With an UNSPECIFIED width, the parent's
        // height spec is used unchanged.
        if (mWidthMode == MeasureSpec.EXACTLY || mWidthMode == MeasureSpec.AT_MOST) {
            int heightSpec = (int) (mWidth / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * There is no requestLayout here, so the new ratio takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setRatioMode(int mode) {
        this.mode = mode;
    }
}
