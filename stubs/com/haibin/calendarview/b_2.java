// Stand-in for haibin CalendarView (not served), referenced by its shrunk name: b_2 = CalendarUtil.
// d(format, date) = getDate: one field of the date as a number ("yyyy", "MM", "dd").
package com.haibin.calendarview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class b_2 {
    private b_2() {
    }

    public static int d(String format, Date date) {
        return Integer.parseInt(new SimpleDateFormat(format, Locale.US).format(date));
    }
}
