/*
 * A ViewPager that ignores user swipes until setCanScroll(true) is called; one-argument
 * setCurrentItem calls always jump to the page without animation.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 文件描述：ViewPager实现禁止滚动和开启滚动
 */
public class TKLiveQAViewpager extends ViewPager {
    // true可以滚动，false禁止滚动
    private boolean isCanScroll = false;


    public TKLiveQAViewpager(Context context) {
        this(context, null);
    }

    public TKLiveQAViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits to false before calling super, so while scrolling is off ViewPager never
        // sees the gesture and child views still get the touches.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    /**
     * 设置当前页面是否可以滚动
     *
     * @param canScroll true可以滚动，false禁止滚动
     */
    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    /**
     * 设置当前条目的下标，是否有动画效果
     *
     * @param item             哪一个条目的下标
     * @param smoothScroll 是否有动画效果
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * 设置当前条目的下标（无动画效果）
     *
     * @param item 哪一个条目的下标
     */
    @Override
    public void setCurrentItem(int item) {

        // Forces the one-argument form to be non-animated, so tab switches from TKLiveQAView snap
        // straight to the page.
        super.setCurrentItem(item, false);
    }

}
