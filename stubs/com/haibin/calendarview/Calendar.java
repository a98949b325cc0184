// Stand-in for haibin CalendarView (com.haibin:calendarview, not served; the app uses a customised
// fork): one day of the calendar, with its mark (scheme) and mark colour.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.GregorianCalendar;

public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || schemeColor != 0;
    }

    /** Local midnight of this day. */
    public long getTimeInMillis() {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    /** yyyyMMdd as a number, for ordering. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    /** yyyyMMdd, the key of setSchemeDate's map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
