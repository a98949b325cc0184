// Stand-in for haibin CalendarView (com.haibin:calendarview, not served; the app uses a customised
// fork): a month grid (six weeks) or, folded by CalendarLayout, the week of the selected day, with
// a bar of weekday names. A tap selects a day, a horizontal fling turns the month (or week), and
// days with a scheme get a dot in their scheme colour. setCurrentDate is the fork's own (upstream has
// none): it moves the calendar's today to the given date.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private static final int ROWS = 6;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFBDBDBD;
    private static final int COLOR_CURRENT_DAY = 0xFFE53935;
    private static final int COLOR_SELECTED = 0xFF2F80ED;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float weekBarHeight;
    private final float rowHeight;

    private Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private int minKey = 19710101;
    private int maxKey = 20551231;
    /** First day of the week, as java.util.Calendar numbers it (1 = Sunday, 2 = Monday, 7 = Saturday). */
    private int weekStart = java.util.Calendar.SUNDAY;
    private boolean monthMode = true;
    private Map<String, Calendar> schemes = new HashMap<>();

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        weekBarHeight = 40 * density;
        rowHeight = 56 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        today = of(new Date());
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    select(day, true);
                }
                return day != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                turn(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setWeekStarWithSun() {
        setWeekStart(java.util.Calendar.SUNDAY);
    }

    public void setWeekStarWithMon() {
        setWeekStart(java.util.Calendar.MONDAY);
    }

    public void setWeekStarWithSat() {
        setWeekStart(java.util.Calendar.SATURDAY);
    }

    private void setWeekStart(int start) {
        weekStart = start;
        invalidate();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getCurCalendar() {
        return decorate(today);
    }

    public Calendar getSelectedCalendar() {
        return decorate(selected);
    }

    /** The days the month page shows: six whole weeks around the shown month. */
    public List<Calendar> getCurrentMonthCalendars() {
        return monthGrid();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar day1 = of(year, month, day);
        if (inRange(day1)) {
            select(day1, false);
        }
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    public void setCurrentDate(Date date) {
        today = of(date);
        invalidate();
    }

    boolean isMonthMode() {
        return monthMode;
    }

    void setMonthMode(boolean month) {
        if (monthMode == month) {
            return;
        }
        monthMode = month;
        requestLayout();
        invalidate();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(month);
        }
        if (!month && weekChangeListener != null) {
            weekChangeListener.onWeekChange(weekOf(selected));
        }
    }

    private boolean inRange(Calendar day) {
        return day.key() >= minKey && day.key() <= maxKey;
    }

    private void select(Calendar day, boolean isClick) {
        if (!inRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(decorate(day));
            }
            return;
        }
        boolean weekChanged = !weekOf(day).get(0).equals(weekOf(selected).get(0));
        boolean monthChanged = day.getYear() != shownYear || day.getMonth() != shownMonth;
        selected = day;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        invalidate();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (!monthMode && weekChanged && weekChangeListener != null) {
            weekChangeListener.onWeekChange(weekOf(day));
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(decorate(day), isClick);
        }
    }

    /** Next (1) or previous (-1) page: a month shows its first day selected, or today in today's month. */
    private void turn(int step) {
        Calendar target;
        if (monthMode) {
            GregorianCalendar c = new GregorianCalendar(shownYear, shownMonth - 1 + step, 1);
            target = of(c.getTime());
            if (target.getYear() == today.getYear() && target.getMonth() == today.getMonth()) {
                target = today;
            }
        } else {
            target = plusDays(selected, 7 * step);
        }
        if (inRange(target)) {
            select(target, false);
        }
    }

    private List<Calendar> monthGrid() {
        GregorianCalendar first = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int offset = (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        Calendar start = plusDays(of(first.getTime()), -offset);
        List<Calendar> days = new ArrayList<>(ROWS * 7);
        for (int i = 0; i < ROWS * 7; i++) {
            days.add(decorate(plusDays(start, i)));
        }
        return days;
    }

    private List<Calendar> weekOf(Calendar day) {
        GregorianCalendar c = new GregorianCalendar(day.getYear(), day.getMonth() - 1, day.getDay());
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        Calendar start = plusDays(day, -offset);
        List<Calendar> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(decorate(plusDays(start, i)));
        }
        return days;
    }

    /** The days on screen: the month grid, or the selected day's week. */
    private List<Calendar> shownDays() {
        return monthMode ? monthGrid() : weekOf(selected);
    }

    /** A copy of the day with its flags and its scheme from setSchemeDate. */
    private Calendar decorate(Calendar day) {
        Calendar copy = of(day.getYear(), day.getMonth(), day.getDay());
        copy.setCurrentMonth(day.getYear() == shownYear && day.getMonth() == shownMonth);
        copy.setCurrentDay(day.equals(today));
        Calendar scheme = schemes.get(copy.toString());
        if (scheme != null) {
            copy.setScheme(scheme.getScheme());
            copy.setSchemeColor(scheme.getSchemeColor());
        }
        return copy;
    }

    private static Calendar of(int year, int month, int day) {
        return of(new GregorianCalendar(year, month - 1, day).getTime());
    }

    private static Calendar of(Date date) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private static Calendar plusDays(Calendar day, int days) {
        return of(new GregorianCalendar(day.getYear(), day.getMonth() - 1, day.getDay() + days).getTime());
    }

    private Calendar dayAt(float x, float y) {
        if (y < weekBarHeight || getWidth() == 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - weekBarHeight) / rowHeight);
        List<Calendar> days = shownDays();
        int index = row * 7 + column;
        return column < 0 || column > 6 || index < 0 || index >= days.size() ? null : days.get(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight + rowHeight * (monthMode ? ROWS : 1));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textOffset = -(metrics.ascent + metrics.descent) / 2;
        textPaint.setColor(COLOR_OTHER_MONTH);
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (weekStart - 1 + i) % 7 + 1;
            canvas.drawText(names[dayOfWeek], cell * i + cell / 2, weekBarHeight / 2 + textOffset, textPaint);
        }
        List<Calendar> days = shownDays();
        float radius = Math.min(cell, rowHeight) * 0.36f;
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            float cx = cell * (i % 7) + cell / 2;
            float cy = weekBarHeight + rowHeight * (i / 7) + rowHeight / 2;
            boolean isSelected = day.equals(selected);
            if (isSelected) {
                fillPaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(cx, cy, radius, fillPaint);
            }
            int color = !inRange(day) || !day.isCurrentMonth() ? COLOR_OTHER_MONTH
                    : day.isCurrentDay() ? COLOR_CURRENT_DAY : COLOR_TEXT;
            textPaint.setColor(isSelected ? Color.WHITE : color);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy + textOffset, textPaint);
            if (day.hasScheme()) {
                fillPaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : COLOR_SELECTED);
                canvas.drawCircle(cx, cy + radius + radius * 0.3f, radius * 0.12f, fillPaint);
            }
        }
    }
}
