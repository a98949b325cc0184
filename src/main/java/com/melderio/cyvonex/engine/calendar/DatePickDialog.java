package com.melderio.cyvonex.engine.calendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog: one wheel for each of the chosen fields (year, month, day), limited to the
 * start and end dates; OK hands the picked date to the OnSureListener.
 */
public class DatePickDialog {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;

    private final Builder builder;
    private final Calendar picked = Calendar.getInstance();
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    private DatePickDialog(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private int[] types = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY};
        private Date currentDate;
        private Date startDate;
        private Date endDate;
        private OnSureListener onSureListener;

        public Builder setTypes(int... types) {
            this.types = types;
            return this;
        }

        public Builder setCurrentDate(Date currentDate) {
            this.currentDate = currentDate;
            return this;
        }

        public Builder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setOnSureListener(OnSureListener onSureListener) {
            this.onSureListener = onSureListener;
            return this;
        }

        public AlertDialog show(Activity activity) {
            return new DatePickDialog(this).show(activity);
        }

        private boolean hasType(int type) {
            for (int t : types) {
                if (t == type) {
                    return true;
                }
            }
            return false;
        }
    }

    private AlertDialog show(Activity activity) {
        Date current = builder.currentDate != null ? builder.currentDate : new Date();
        if (builder.startDate != null && current.before(builder.startDate)) {
            current = builder.startDate;
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current = builder.endDate;
        }
        picked.setTime(current);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        yearPicker = addWheel(activity, wheels, params, TYPE_YEAR);
        monthPicker = addWheel(activity, wheels, params, TYPE_MONTH);
        dayPicker = addWheel(activity, wheels, params, TYPE_DAY);
        updateRanges();

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (builder.onSureListener != null) {
                        builder.onSureListener.onSure(picked.getTime());
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    private NumberPicker addWheel(Activity activity, LinearLayout wheels,
                                  LinearLayout.LayoutParams params, int type) {
        if (!builder.hasType(type)) {
            return null;
        }
        NumberPicker picker = new NumberPicker(activity);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged(type, newVal));
        wheels.addView(picker, params);
        return picker;
    }

    private void onWheelChanged(int type, int value) {
        if (type == TYPE_YEAR) {
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(Calendar.YEAR, value);
        } else if (type == TYPE_MONTH) {
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(Calendar.MONTH, value - 1);
        } else {
            picked.set(Calendar.DAY_OF_MONTH, value);
        }
        updateRanges();
    }

    /**
     * Clamps the picked date into [start, end] and limits each wheel to the values that stay in
     * that range, given the wheels above it.
     */
    private void updateRanges() {
        Calendar start = calendarOf(builder.startDate, 1900, 0, 1);
        Calendar end = calendarOf(builder.endDate, 2100, 11, 31);
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        if (day > picked.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        picked.set(Calendar.DAY_OF_MONTH, day);
        if (picked.before(start)) {
            picked.setTime(start.getTime());
        }
        if (picked.after(end)) {
            picked.setTime(end.getTime());
        }
        int year = picked.get(Calendar.YEAR);
        int month = picked.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        setRange(yearPicker, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setRange(monthPicker, startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);
        setRange(dayPicker, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : picked.getActualMaximum(Calendar.DAY_OF_MONTH),
                picked.get(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        if (picker == null) {
            return;
        }
        // The new bounds must not cross the old ones while they are being set.
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }

    private static Calendar calendarOf(Date date, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        } else {
            calendar.set(year, month, day);
        }
        return calendar;
    }
}
