package com.zalnotra.ui.view.identity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the selected item in the middle, halfVisibleItemCount items above and
 * below it. Dragging turns the wheel; on release it settles on the nearest item and tells the
 * listener.
 */
public class WheelPicker<T> extends View {
    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> dataList = new ArrayList<>();
    private OnWheelChangeListener<T> listener;
    private String itemMaximumWidthText;
    private int textColor = 0xFF222222;
    private int selectedItemTextColor = 0xFF000000;
    private int textSize = 40;
    private int selectedItemTextSize = 40;
    private int halfVisibleItemCount = 2;
    private int currentPosition;
    /** Drag offset in px from the current item, positive when dragged down. */
    private float scrollOffset;
    private float lastY;
    private ValueAnimator settleAnimator;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        if (currentPosition >= dataList.size()) {
            currentPosition = Math.max(0, dataList.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setItemMaximumWidthText(String text) {
        itemMaximumWidthText = text;
        requestLayout();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color | 0xFF000000;
        invalidate();
    }

    public void setSelectedItemTextSize(int size) {
        selectedItemTextSize = size;
        requestLayout();
    }

    public void setTextSize(int size) {
        textSize = size;
        requestLayout();
    }

    public void setHalfVisibleItemCount(int count) {
        halfVisibleItemCount = count;
        requestLayout();
    }

    public void setCurrentPosition(int position) {
        setCurrentPosition(position, false);
    }

    /** Selects the item at position (kept inside the list), turning there smoothly if asked. */
    public void setCurrentPosition(int position, boolean smoothScroll) {
        if (dataList.isEmpty()) {
            return;
        }
        final int target = Math.max(0, Math.min(position, dataList.size() - 1));
        if (smoothScroll && target != currentPosition) {
            settleTo((target - currentPosition) * itemHeight() + scrollOffset, target);
        } else {
            select(target);
        }
    }

    private int itemHeight() {
        return (int) (Math.max(textSize, selectedItemTextSize) * 2f);
    }

    private void select(int position) {
        scrollOffset = 0;
        currentPosition = position;
        invalidate();
        if (listener != null && !dataList.isEmpty()) {
            listener.onWheelSelected(dataList.get(position), position);
        }
    }

    private void settleTo(float fromOffset, final int target) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        currentPosition = target;
        settleAnimator = ValueAnimator.ofFloat(fromOffset, 0f).setDuration(200);
        settleAnimator.addUpdateListener(a -> {
            scrollOffset = (float) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                select(target);
            }
        });
        settleAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedItemTextSize));
        String widest = itemMaximumWidthText;
        if (widest == null) {
            widest = "";
            for (T item : dataList) {
                String text = String.valueOf(item);
                if (text.length() > widest.length()) {
                    widest = text;
                }
            }
        }
        int width = (int) paint.measureText(widest) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * (halfVisibleItemCount * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f + scrollOffset;
        float x = getWidth() / 2f;
        for (int i = -halfVisibleItemCount - 1; i <= halfVisibleItemCount + 1; i++) {
            int position = currentPosition + i;
            if (position < 0 || position >= dataList.size()) {
                continue;
            }
            boolean selected = i == 0 && Math.abs(scrollOffset) < itemHeight / 2f;
            paint.setColor(selected ? selectedItemTextColor : textColor);
            paint.setTextSize(selected ? selectedItemTextSize : textSize);
            float baseline = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(dataList.get(position)), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by a whole item moves the selection one item up, and the other way.
                while (scrollOffset > itemHeight / 2f && currentPosition > 0) {
                    currentPosition--;
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2f && currentPosition < dataList.size() - 1) {
                    currentPosition++;
                    scrollOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settleTo(scrollOffset, currentPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
