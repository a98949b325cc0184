/*
 * Scrolls its content sideways by itself: startAutoScroll posts a Runnable that moves 4 pixels and
 * reposts itself every 16 ms. Once the accumulated distance reaches the view's width, the Runnable
 * scrolls back to the start and stops reposting. Detaching from the window removes any pending
 * step.
 */
package com.quarero.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;

@Instrumented
public class AutoHScrollView extends HorizontalScrollView{


    // 每次滚动的步长和间隔
    public final int SCROLL_STEP = 4;
    public final int SCROLL_DELAY = 16;

    /**
     * Bound to the Looper of the thread that constructs the view, so steps run on that thread.
     */
    public Handler handler = new Handler();

    public Runnable scrollRunnable = new Runnable() {
        // Kept across runs and reset only after a full pass, so a second start resumes rather than
        // restarts the count.
        public int scrolledDistance = 0;

        @Override
        public void run() {
            // The view's own width bounds a pass: a 400 px view takes 100 steps of 4 px, about 1.6
            // s.
            if (scrolledDistance >= getWidth()) {
                // 重置滚动距离
                smoothScrollTo(0, 0);
                scrolledDistance = 0;
            } else {
                // 滚动一小段距离
                smoothScrollBy(SCROLL_STEP, 0);
                scrolledDistance += SCROLL_STEP;
                handler.postDelayed(this, SCROLL_DELAY);
            }
        }

    };

    public void startAutoScroll(){
        // A non-null handler always takes the instrumented post branch, which is given the same
        // handler and Runnable.
        if (!(handler instanceof Handler)) {
            handler.post(scrollRunnable);
        } else {
            AsynchronousInstrumentation.handlerPost(handler, scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 停止滚动
        handler.removeCallbacks(scrollRunnable);
    }

    public AutoHScrollView(Context context) {
        super(context);
    }

    public AutoHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
