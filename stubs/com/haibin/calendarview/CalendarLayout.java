// Stand-in for haibin CalendarView (not served): the layout around a CalendarView that folds it
// from the month grid to the week of the selected day and back.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private CalendarView calendarView;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        calendarView = find(this);
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean isExpand() {
        return calendarView == null || calendarView.isMonthMode();
    }

    public boolean shrink() {
        if (calendarView == null || !calendarView.isMonthMode()) {
            return false;
        }
        calendarView.setMonthMode(false);
        return true;
    }

    public boolean expand() {
        if (calendarView == null || calendarView.isMonthMode()) {
            return false;
        }
        calendarView.setMonthMode(true);
        return true;
    }
}
