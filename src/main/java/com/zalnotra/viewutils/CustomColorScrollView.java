/*
 * ScrollView whose measured height is capped by the static mMaxHeight, which all instances share,
 * so changing it affects every one on its next measure.
 */
package com.zalnotra.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomColorScrollView extends ScrollView {
    public static int mMaxHeight = 300;


    public CustomColorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomColorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets short content stay short while taller content scrolls within 300 px; a
        // value of 0 or less falls back to the parent's spec.
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
