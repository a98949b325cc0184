/*
 * Formats and compares epoch-millisecond timestamps in the device's default time zone and locale,
 * building a fresh Calendar and SimpleDateFormat on every call so no formatter state is shared
 * between calls or threads. Day comparisons read year, month and day from a Calendar for both now
 * and the given time. The class also sorts hours into day periods, builds random alphanumeric
 * strings, renders a GMT timestamp two months ahead and prints durations as clock time.
 */
package com.melderio.cyvonex.engine.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * 时间日期工具
 */
public class DateUtil {
    /**
     * 判断是否是当天
     */
    public static boolean isData(long curTime) {
        Calendar cal1 = Calendar.getInstance();
        int year = cal1.get(Calendar.YEAR);
        int month = cal1.get(Calendar.MONTH) + 1;
        int day = cal1.get(Calendar.DAY_OF_MONTH);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(curTime));
        int sysyear = cal2.get(Calendar.YEAR);
        int sysmonth = cal2.get(Calendar.MONTH) + 1;
        int sysday = cal2.get(Calendar.DAY_OF_MONTH);

        // True only when both instants fall on the same calendar day in the default time zone; the
        // time of day is ignored, so a timestamp from one minute before midnight yesterday returns
        // false.
        if (year == sysyear && month == sysmonth && day == sysday) {
            return true;
        }
        return false;
    }


    /**
     * Returns true once today's local date is later than the date of curTime, even if only minutes
     * have passed across midnight; a curTime from today or the future returns false. Packing the
     * date as year*10000 + month*100 + day keeps the order: month 12 day 31 of year Y gives
     * Y*10000+1231, which is below (Y+1)*10000+101.
     */
    public static boolean isMoreThanOneDay(long curTime) {
        Calendar cal1 = Calendar.getInstance();
        int curYear = cal1.get(Calendar.YEAR);
        int curMonth = cal1.get(Calendar.MONTH) + 1;
        int curDay = cal1.get(Calendar.DAY_OF_MONTH);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(curTime));
        int lastYear = cal2.get(Calendar.YEAR);
        int lastMonth = cal2.get(Calendar.MONTH) + 1;
        int lastDay = cal2.get(Calendar.DAY_OF_MONTH);

        VLog.i("elank","lastYear="+lastYear+",lastMonth="+lastMonth+",lastDay="+lastDay);

        // Compares the calendar dates (year, then month, then day) of now and curTime.
        if (curYear * 10000 + curMonth * 100 + curDay > lastYear * 10000 + lastMonth * 100 + lastDay) {
            return true;
        }
        return false;
    }

    // 将当前毫秒数转换成GMT时间，现在时间加两个月
    public static String localTimeToGMT() {
        // Takes the current instant, adds two calendar months in the default zone, then formats it
        // in GMT with English day and month names. Calendar clamps the day, so day 31 moved into a
        // 30-day month becomes day 30.
        long localTime = new Date().getTime();
        Date currentTime = new Date(localTime);

        // zZ为时区标志
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        TimeZone t = TimeZone.getTimeZone("GMT");
        formatter.setTimeZone(t);
        Calendar c = Calendar.getInstance();// 1.得到日历对象
        c.setTime(currentTime);
        c.add(Calendar.MONTH, 2);
        currentTime = c.getTime();

        return formatter.format(currentTime);
    }

    /**
     * @param miliSeconds 时间戳
     * @return 时间string
     */
    public static String millsToDate(long miliSeconds) {
        // Uses the 24-hour HH field and drops seconds, so an instant at 21:05:59 local time prints
        // with 21:05 after its date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(miliSeconds);
        return sdf.format(cal.getTime());
    }

    /**
     * pattern must be a valid SimpleDateFormat pattern: an invalid one makes the constructor throw
     * IllegalArgumentException and a null one throws NullPointerException.
     */
    public static String millsToDate(long miliSeconds, String pattern) {
        // 此处格式是指返回的日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(miliSeconds);
        return sdf.format(cal.getTime());
    }

    public static String millsToDate2(long miliSeconds) {
        // hh is the 1 to 12 hour and the pattern has no AM/PM marker, so 09:30 and 21:30 both
        // print as 09:30.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm yyyy-MM-dd");
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(miliSeconds);
        return sdf.format(cal.getTime());
    }

    public static String millsToDate3(long miliSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(miliSeconds);
        return sdf.format(cal.getTime());
    }

    public static String millsToEDate(long miliSeconds) {
        // kk counts hours from 1 to 24, so midnight prints as 24 and 13:05 prints as 13:05 with a
        // PM marker; Locale.ENGLISH keeps the marker and the EEE and MMM names the same on every
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm aa EEE MMM.d", Locale.ENGLISH);
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(miliSeconds);
        return sdf.format(cal.getTime());
    }

    /**
     * Maps the local hour of day to a period: hours 0 to 11 give 1, 12 to 17 give 2 and 18 to 23
     * give 3, so 17:59 gives 2 and 18:00 gives 3.
     */
    public static int getTimePeriodOld(long miliSeconds) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(miliSeconds);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay < 12) {
            return 1;
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Each of the length characters is a digit with chance one half, or else a letter split evenly
     * between cases, so about half the result is digits; a length of 0 or below returns an empty
     * string.
     */
    public static String getStringRandom(int length) {

        String val = "";
        Random random = new Random();

        //参数length，表示生成几位随机数
        for (int i = 0; i < length; i++) {

            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            //输出字母还是数字
            if ("char".equalsIgnoreCase(charOrNum)) {
                //输出是大写字母还是小写字母
                int temp = random.nextInt(2) % 2 == 0 ? 65 : 97;
                // nextInt(26) adds 0 to 25 to the start of the chosen letter range.
                val += (char) (random.nextInt(26) + temp);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * Prints a duration as HH:mm:ss. Subtracting the zone's raw offset cancels the shift the
     * formatter applies in the default zone, so 3,661,000 ms prints as 01:01:01. The raw offset
     * leaves out daylight saving, and a duration of 24 hours or more wraps to the hour within the
     * day.
     */
    public static String convertMillisSecondsToTime(long millis) {
        TimeZone tz = TimeZone.getDefault();
        long offset = tz.getRawOffset();
        millis = millis - offset;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(millis);
    }
}
