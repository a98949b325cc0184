/*
 * Horizontal scroll view whose touch scrolling can be switched off with setScroll and is on by
 * default.
 */
package com.melderio.cyvonex.engine.study_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHSView extends HorizontalScrollView {

    private boolean scroll = true;

    public CustomHSView(Context context) {
        super(context);
    }

    public CustomHSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomHSView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scroll) {
            return super.onTouchEvent(ev);
        }
        // When scrolling is off, every touch is reported as handled without reaching the
        // superclass, so the view does not scroll by touch.
        return true;
    }

    /**
     * The flag is read on each touch event, so a change takes effect from the next event, even
     * mid-gesture.
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }
}
