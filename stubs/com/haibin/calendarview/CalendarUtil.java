// Stand-in for haibin CalendarView (not served): CalendarUtil. getDate(format, date) gives one field
// of the date as a number ("yyyy", "MM", "dd").
package com.haibin.calendarview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static int getDate(String format, Date date) {
        return Integer.parseInt(new SimpleDateFormat(format, Locale.US).format(date));
    }
}
