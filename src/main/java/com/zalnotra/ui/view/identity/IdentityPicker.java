/*
 * Wraps a string WheelPicker with fixed styling, a default list of two-digit labels and a callback
 * that reports the item the wheel settles on. The constructor installs the wheel listener before
 * any caller listener exists, so callbacks are forwarded only once setOnTimeSelectedListener has
 * been called. setInitDate can swap the data at any time. When a ScrollView is registered, touches
 * on the wheel stop that ScrollView from taking over the drag.
 */
package com.zalnotra.ui.view.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class IdentityPicker extends WheelPicker<String> {

    /**
     * Backing copy of the current labels; setInitDate replaces its contents rather than the list
     * object.
     */
    private ArrayList<String> timeList = new ArrayList<>();

    ScrollView scrollView;


    public IdentityPicker(Context context) {
        this(context, null);
    }

    /**
     * Fills the default labels "00" to "22": i = 7 gets zero padding and gives "07", while i = 10
     * gives "10" as is.
     */
    private void initData() {
        for (int i = 0; i < 23; i++) {
            if (i > 9) {
                timeList.add(i + "");
            } else {
                timeList.add("0" + i);
            }
            setDataList(timeList);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Down and move keep the parent ScrollView from intercepting, so vertical drags spin the
        // wheel instead of scrolling the page, and up hands control back. Without a registered
        // ScrollView the event goes straight to the picker.
        if (scrollView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    this.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setInitDate(List<String> list) {
        this.timeList.clear();
        this.timeList.addAll(list);
        setDataList(list);
    }


    public void setOnTimeSelectedListener(OnTimeSelectedListener onDaySelectedListener) {
        mOnDaySelectedListener = onDaySelectedListener;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    private OnTimeSelectedListener mOnDaySelectedListener;
    private String mSelectedTime;


    public void setSelectedDay(int position, boolean smoothScroll) {
        setCurrentPosition(position, smoothScroll);
    }

    public IdentityPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentityPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        initData();
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // Stores the latest item before notifying; the null check covers selections made
                // before any listener is set.
                mSelectedTime = item;
                if (mOnDaySelectedListener != null) {
                    mOnDaySelectedListener.onTimeSelected(item, position);
                }
            }
        });
        setSelectedItemTextColor(context.getResources().getColor(R.color.tk_colorPrimary));
        setTextColor(0x222222);
        setSelectedItemTextSize(KeyBoardUtil.dp2px(context, 17));
        setTextSize(KeyBoardUtil.dp2px(context, 17));
        setHalfVisibleItemCount(1);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time, int position);
    }
}
