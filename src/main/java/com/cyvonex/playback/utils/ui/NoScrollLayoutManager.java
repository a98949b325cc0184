/*
 * A LinearLayoutManager whose vertical scrolling stays off until setScrollEnabled(true) is called;
 * horizontal scrolling is left unchanged.
 */
package com.cyvonex.playback.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = false;

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置是否可以滚动
     */
    public void setScrollEnabled(boolean enabled) {
        this.isScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so enabling has no effect on a horizontal layout, where the parent
        // reports no vertical scrolling.
        return isScrollEnabled && super.canScrollVertically();
    }
}
