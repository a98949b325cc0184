/*
 * A ViewPager that advances one page every 5 seconds through a Handler loop. Each handled message
 * moves to the next page and schedules the next message. A touch-down pauses the loop, and lifting
 * the finger restarts it. The time from down to up decides whether the pager intercepts the
 * gesture.
 */
package com.cyvonex.app.framework.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;

public class BannerViewPager extends ViewPager {

    public long touchDownTime;
    public long touchUpTime;

    public boolean scrollEnabled;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A no-argument Handler is bound to the Looper of the thread that constructs the view. Message
     * what = 1 is the auto-scroll tick.
     */
    public Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            // Moving past the current item relies on the adapter's large page count. Rescheduling
            // afterwards keeps the loop going.
            setCurrentItem(getCurrentItem() + 1);
            startAutoScroll();
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    public void startAutoScroll() {
        // The hasMessages check prevents a second pending tick, so repeated calls never speed up
        // the scrolling.
        if (autoScrollHandler != null && !autoScrollHandler.hasMessages(1)) {
            autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    public void stopAutoScroll() {
        if (autoScrollHandler != null && autoScrollHandler.hasMessages(1)) {
            autoScrollHandler.removeMessages(1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                touchUpTime = System.currentTimeMillis();
                // A press shorter than 500 ms is not intercepted, so a child view such as the
                // banner image gets the tap. A press of 300 ms returns false here. A press of 800
                // ms returns true and is taken by the pager.
                if (touchUpTime - touchDownTime < 500) {
                    startAutoScroll();
                    return false;
                } else {
                    startAutoScroll();
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Auto-scroll also restarts when the pager itself handles the lifted finger.
                startAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setScroll(boolean enabled) {
        scrollEnabled = enabled;
    }
}
