/*
 * Toggle switch drawn from bitmaps: a background and a thumb for each state, with the thumb drawn
 * at thumbX. The clickable flag tells a tap from a drag: ACTION_DOWN sets it, and a move of more
 * than 5 px from the down point clears it. onClick toggles only while the flag is set, and
 * ACTION_UP snaps the thumb to the nearer end only when it is clear. The size comes from the
 * bitmaps, not from the parent's specs, and enabled gates both touch handling and clicks.
 */
package com.cyvonex.app.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.app.framework.R;

@Instrumented
public class SwitchControlButton extends View implements View.OnClickListener {
    public int backgroundWidth, backgroundHeight;//bg
    public Bitmap backgroundOnBitmap;
    public Bitmap backgroundOffBitmap;
    public Bitmap thumbOnBitmap;//thumb
    public Bitmap thumbOffBitmap;
    public Paint paint;
    public float thumbX;//x
    public int thumbWidth,thumbHeight;//thumb
    public boolean checked = false;
    public float downTouchX;
    public float lastTouchX;
    public boolean clickable = false;//事件
    public boolean enabled = true;
    /**
     * Half the height difference between thumb and background, used to centre the shorter bitmap
     * vertically; for example, heights of 80 and 60 give 10.
     */
    public int yOffset;

    /**
     * 初始化资源文件
     */
    public void init() {
        // Decoded on every construction; all sizes below are taken from these bitmaps.
        thumbOnBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.lib_framework_slide_button_on);
        thumbOffBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.lib_framework_slide_button_off);
        backgroundOnBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.lib_framework_background_on);
        backgroundOffBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.lib_framework_background_off);
        backgroundWidth = backgroundOnBitmap.getWidth();
        backgroundHeight = backgroundOffBitmap.getHeight();
        thumbWidth = thumbOnBitmap.getWidth();
        thumbHeight = thumbOnBitmap.getHeight();
        yOffset = Math.abs(thumbHeight - backgroundHeight) / 2;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Registering the listener also makes the view clickable, so super.onTouchEvent delivers
        // onClick on release.
        setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        /**
         * 开关状态的改变
         */
        MethodInfo.onClickEventEnter(v, SwitchControlButton.class);
        // A drag has already cleared clickable by the time the click arrives, so only taps toggle,
        // and they move the thumb straight to the matching end.
        if (enabled) {
            if (clickable) {
                if (checked) {
                    thumbX = 0;
                    checked = false;
                    invalidate();
                } else {
                    // The right end of the track; for example, a 120 px background and a 60 px
                    // thumb give 60.
                    thumbX = backgroundWidth - thumbWidth - 0;
                    checked = true;
                    invalidate();
                }

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }


    public interface OnCheckChangeListener {
    }


    public void setCheckChangeListener(OnCheckChangeListener mCheckChangeListener) {
    }

    public SwitchControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        /**
         * 绘制两个状态
         */
        if (checked) {
            // Whichever bitmap is shorter is drawn yOffset down, so both share a vertical centre.
            if (backgroundHeight < thumbHeight) {
                canvas.drawBitmap(backgroundOnBitmap, 0, yOffset, paint);
                canvas.drawBitmap(thumbOnBitmap, thumbX, 0, paint);
            } else {
                canvas.drawBitmap(backgroundOnBitmap, 0, 0, paint);
                canvas.drawBitmap(thumbOnBitmap, thumbX, yOffset, paint);
            }
        } else {
            if (backgroundHeight < thumbHeight) {
                canvas.drawBitmap(backgroundOffBitmap, 0, yOffset, paint);
                canvas.drawBitmap(thumbOffBitmap, thumbX, 0, paint);
            } else {
                canvas.drawBitmap(backgroundOffBitmap, 0, 0, paint);
                canvas.drawBitmap(thumbOffBitmap, thumbX, yOffset, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: the width is the background width and the height is the
        // larger of background and thumb, so layout_width and layout_height do not resize the
        // switch.
        int wSpecSize = backgroundWidth;
        int hSpecSize = backgroundHeight;
        if (hSpecSize <= thumbHeight) {
            hSpecSize = thumbHeight;
        }
        setMeasuredDimension(wSpecSize, hSpecSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         * 控制滑动
         */
        super.onTouchEvent(event);
        if (enabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    clickable = true;
                    lastTouchX = event.getX();
                    downTouchX = event.getX();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (!clickable) {
                        // Snaps to the nearer end using the midpoint of the track. With 60 px of
                        // travel, a thumb below 30 turns off and one at 30 or more turns on.
                        if (thumbX < (backgroundWidth - thumbWidth + 0) / 2) {
                            thumbX = 0;
                            checked = false;
                        } else {
                            thumbX = backgroundWidth - thumbWidth - 0;
                            checked = true;
                        }
                        invalidate();
                    }

                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float currentX = event.getX();

                    // Once cleared, clickable stays false until the next ACTION_DOWN, so a drag
                    // that returns to its start still counts as a drag.
                    if (Math.abs(currentX - downTouchX) > 5) {
                        // moveThreshold is 5
                        clickable = false;
                    }
                    // The shift is measured from the previous event, not from the down point, and
                    // the result is clamped to the track from 0 to backgroundWidth minus
                    // thumbWidth.
                    float shift = currentX - lastTouchX;
                    thumbX += shift;
                    if (thumbX < 0) {
                        thumbX = 0;
                    } else if (thumbX > backgroundWidth - thumbWidth) {
                        thumbX = backgroundWidth - thumbWidth - 0;
                    }
                    invalidate();
                    lastTouchX = event.getX();
                    break;
            }
        }
        // Consumes every event, even when disabled, so the gesture stays with this view.
        return true;
    }

    /**
     * Does not redraw; a disabled switch keeps its current state and ignores touches and clicks.
     */
    public void setmIsEnable(boolean enable) {
        enabled = enable;
    }

    /**
     * ACTION_DOWN overwrites this at the start of each gesture.
     */
    public void setOnClickable(boolean flag) {
        clickable = flag;
    }

}
