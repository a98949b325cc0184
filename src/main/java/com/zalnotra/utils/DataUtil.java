package com.zalnotra.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the classroom.
 */
public class DataUtil {
    /** A time stamp for file names, e.g. 20240131_154500. */
    public static String getSimpleDate() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm" of a time in ms. */
    public static String formatDate(long time) {
        return onFormatDate("yyyy-MM-dd HH:mm", time);
    }

    public static String onFormatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
