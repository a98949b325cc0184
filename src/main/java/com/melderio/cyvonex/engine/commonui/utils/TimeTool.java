/*
 * Formats a millisecond timestamp into short display labels. The date part becomes a localized
 * "today" or "tomorrow" string when the timestamp falls on the current or next calendar day. Each
 * public formatter works the same way: it derives year, month and day for both the timestamp and
 * the current time, picks the label, then formats with a "/"-separated pattern chosen by app
 * language and reassembles the pieces. Exceptions inside the formatters are caught and give an
 * empty string. All methods are static and share no state. Small helpers convert Arabic-Indic
 * digits, map a day-period code to text and test whether a timestamp is older than 24 hours.
 */
package com.melderio.cyvonex.engine.commonui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.melderio.cyvonex.engine.commonui.R;
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.utils.DateUtil;
import com.melderio.cyvonex.engine.utils.VLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time Tool Util
 *
 */
public class TimeTool {

    /**
     * Arab numerals to Western numerals
     */
    public static String convertArabicDigitsToWesternDigits(String timeStr){
        // Null and empty input are returned as they are, so callers get back exactly what they
        // passed in.
        if (null == timeStr || timeStr.isEmpty()) {
            return timeStr;
        }
        //convert
        char[] time = timeStr.toCharArray();
        StringBuilder result = new StringBuilder();
        // Only the ten Arabic-Indic digits are replaced and every other character is copied as it
        // is, so "١٢:٣٠" becomes "12:30".
        for (char c : time) {
            switch (c) {
                case '٠':
                    result.append('0');
                    break;
                case '١':
                    result.append('1');
                    break;
                case '٢':
                    result.append('2');
                    break;
                case '٣':
                    result.append('3');
                    break;
                case '٤':
                    result.append('4');
                    break;
                case '٥':
                    result.append('5');
                    break;
                case '٦':
                    result.append('6');
                    break;
                case '٧':
                    result.append('7');
                    break;
                case '٨':
                    result.append('8');
                    break;
                case '٩':
                    result.append('9');
                    break;
                default:
                    result.append(c);
                    break;
            }
        }
        return result.toString();
    }
    /**
     * Returns the time on the first line and the date on the second, or the today/tomorrow label
     * with the weekday when it applies. Any exception gives "".
     */
    public static String getDateToString(Context mContext, long time) {
        Locale appLocal = LanguageManager.INSTANCE.getAppLanguage().toLocale();
        String country = appLocal.getLanguage();
        // Languages other than zh, en and vi are formatted with the English locale. But country
        // keeps the original language, so those languages take the same branch below as en,
        // which appends time, month, day and weekday.
        if (!country.equals("zh") && !country.equals("en") && !country.equals("vi")) {
            appLocal = Locale.ENGLISH;
        }

        Date date = new Date(time);
        String substring = "";

        try {
            // 把当前要做处理的时间做拆分
            int booking_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[0]);
            int booking_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[1]);
            int booking_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[2]);
            // 获取年月日
            int c_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[0]);
            int c_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[1]);
            int c_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[2]);

            // 根据逻辑获取需要显示的时间
            String todayOrTomorrow = "";
            // Timestamps in an earlier year never get a label, and neither do earlier days of the
            // current year, because no branch below matches them.
            if (c_year <= booking_year) {
                int y = c_year - booking_year;
                if (y == 0) {
                    //当天
                    if (c_month == booking_month && c_day == booking_day) {
                        todayOrTomorrow = mContext.getString(R.string.config_today);
                    }
                    //明天
                    if (c_month == booking_month && c_day - booking_day == -1) {
                        todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                    }
                } else if (y == -1) {
                    //12-31
                    if (c_day == 31 && c_month == 12 && booking_month == 1 && booking_day == 1) {
                        todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                    }
                }
            }
            //切割字符串然后组装
            StringBuilder sb = new StringBuilder();
            SimpleDateFormat sdf;
            // The segments are separated by "/" so they can be split by index below. The zh
            // pattern has three segments, and vi and the default pattern have four.
            if (country.equals("zh")) {
                // 中文
                //1:05_{2/17}_{星期<2>}_
                sdf = new SimpleDateFormat("HH:mm/M.d/EEEE", appLocal);
            } else if (country.equals("vi")) {
                //越南语
                sdf = new SimpleDateFormat("HH:mm/EEE/d/MMM", appLocal);
            } else {
                // Covers en and every language that was replaced by English above.
                sdf = new SimpleDateFormat("HH:mm/MMM/d/EEE.", appLocal);
            }
            String dateTimeStr = sdf.format(date);

            // With no label the time goes on the first line. For example, en at 13:05 on Tuesday
            // Feb 17 formats as "13:05/Feb/17/Tue." and becomes "13:05\nFeb 17 Tue.".
            if (TextUtils.isEmpty(todayOrTomorrow)) {
                String[] split = dateTimeStr.split("/");
                sb.append(split[0]);
                sb.append("\n");
                sb.append(split[1]);
                // The vi segments are time, weekday, day and month, so the second line reads
                // weekday, comma, day, then month.
                if (country.equals("vi")) {
                    sb.append(", ");
                    sb.append(split[2]);
                    sb.append(" ");
                    sb.append(split[3]);
                } else if (!country.equals("zh")) {
                    sb.append(" ");
                    sb.append(split[2]);
                    sb.append(" ");
                    sb.append(split[3]);
                } else {
                    // zh has only three segments, giving "13:05\n2.17" followed by the full
                    // weekday name.
                    sb.append(" ");
                    sb.append(split[2]);
                }
            } else {
                // With a label the date is dropped. The time and weekday are formatted again,
                // giving for example "13:05\n<label> Tue.".
                if (country.equals("zh")) {
                    // 中文
                    sdf = new SimpleDateFormat("HH:mm/EEEE", appLocal);
                } else if (country.equals("vi")) {
                    //越南语
                    sdf = new SimpleDateFormat("HH:mm/EEE", appLocal);
                } else {
                    sdf = new SimpleDateFormat("HH:mm/EEE.", appLocal);
                }
                String dateStr = sdf.format(date);
                String[] split = dateStr.split("/");
                sb.append(split[0]);
                sb.append("\n");
                sb.append(todayOrTomorrow);
                sb.append(" ");
                sb.append(split[1]);
            }
            VLog.d("TimeTool", "dateTimeStr=" + sb);
            // Left as "" when anything above throws, for example a null context when a label
            // string must be loaded.
            substring = sb.toString();
        } catch (Exception e) {
        }
        return substring;
    }
    /**
     * Uses the app locale directly, with no English fallback for other languages. The layout
     * depends on CommonUIConfig.is12Hour() rather than on the language.
     */
    public static String getDateToString2(Context mContext, long time) {

        Date date = new Date(time);
        String substring = "";

        try {
            // 把当前要做处理的时间做拆分
            int booking_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[0]);
            int booking_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[1]);
            int booking_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[2]);
            // 获取年月日
            int c_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[0]);
            int c_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[1]);
            int c_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[2]);

            // 根据逻辑获取需要显示的时间
            String todayOrTomorrow = "";
            if (c_year <= booking_year) {
                int y = c_year - booking_year;
                if (y == 0) {
                    //当天
                    if (c_month == booking_month && c_day == booking_day) {
                        todayOrTomorrow = mContext.getString(R.string.config_today);
                    }
                    //明天
                    if (c_month == booking_month && c_day - booking_day == -1) {
                        todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                    }
                } else if (y == -1) {
                    //12-31
                    if (c_day == 31 && c_month == 12 && booking_month == 1 && booking_day == 1) {
                        todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                    }
                }
            }
            SimpleDateFormat sdf;
            Locale appLocal = LanguageManager.INSTANCE.getAppLanguage().toLocale();
            // 获取上下午
            StringBuilder sb = new StringBuilder();
            // In 12-hour mode the numeric date and the "hh:mm" time use Locale.ENGLISH and only
            // the weekday follows the app locale. Example: "17/02 Tuesday <period text> 01:05".
            if (CommonUIConfig.is12Hour()) {
                if (TextUtils.isEmpty(todayOrTomorrow)) {

                    sdf = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
                    String dateStr = sdf.format(date);
                    // 星期
                    sdf = new SimpleDateFormat("EEEE", appLocal);
                    String weekDay = sdf.format(date);
                    // 12H
                    sdf = new SimpleDateFormat("hh:mm", Locale.ENGLISH);
                    String dateHour = sdf.format(date);
                    sb.append(dateStr);
                    sb.append(" ");
                    sb.append(weekDay);
                    sb.append(" ");
                    // The period code from DateUtil.getTimePeriodOld goes through getTimeString,
                    // where any code other than 1 or 2 gives the evening text.
                    sb.append(getTimeString(mContext,DateUtil.getTimePeriodOld(time)));
                    sb.append(" ");
                    sb.append(dateHour);
                } else {
                    sdf = new SimpleDateFormat("EEEE", appLocal);
                    String weekDay = sdf.format(date);
                    // 12H
                    sdf = new SimpleDateFormat("hh:mm", Locale.ENGLISH);
                    String dateHour = sdf.format(date);
                    // The label takes the place of the "dd/MM" date, and the weekday, period and
                    // time follow it.
                    sb.append(todayOrTomorrow);
                    sb.append(" ");
                    sb.append(weekDay);
                    sb.append(" ");
                    sb.append(getTimeString(mContext,DateUtil.getTimePeriodOld(time)));
                    sb.append(" ");
                    sb.append(dateHour);
                }
            } else {
                if (TextUtils.isEmpty(todayOrTomorrow)) {

                    // In 24-hour mode "02/17/Tuesday 13:05" is split on "/" and joined again as
                    // "02/17 Tuesday 13:05".
                    sdf = new SimpleDateFormat("MM/dd/EEEE HH:mm", appLocal);
                    String dateTimeStr = sdf.format(date);
                    String[] split = dateTimeStr.split("/");
                    sb.append(split[0]);
                    sb.append("/");
                    sb.append(split[1]);
                    sb.append(" ");
                    sb.append(split[2]);
                } else {
                    // With a label the month and day are left out: "<label> Tuesday 13:05".
                    sdf = new SimpleDateFormat("EEEE HH:mm", appLocal);
                    String timeStr = sdf.format(date);
                    sb.append(todayOrTomorrow);
                    sb.append(" ");
                    sb.append(timeStr);
                }
            }

            substring = sb.toString();
        } catch (Exception e) {
        }
        return substring;
    }


    /**
     * Same logic and language fallback as getDateToString, but time and date are joined by a
     * single space instead of a newline. Example: "13:05 Feb 17 Tue." or "13:05 <label> Tue.".
     */
    public static String getDateToStringForV2(Context mContext, long time) {
        Locale appLocal = LanguageManager.INSTANCE.getAppLanguage().toLocale();
        String country = appLocal.getLanguage();
        if (!country.equals("zh") && !country.equals("en") && !country.equals("vi")) {
            appLocal = Locale.ENGLISH;
        }

        Date date = new Date(time);
        String substring = "";

        try {
            // 把当前要做处理的时间做拆分
            int booking_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[0]);
            int booking_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[1]);
            int booking_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[2]);
            // 获取年月日
            int c_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[0]);
            int c_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[1]);
            int c_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[2]);

            // 根据逻辑获取需要显示的时间
            String todayOrTomorrow = "";
            if (c_year <= booking_year) {
                int y = c_year - booking_year;
                if (y == 0) {
                    //当天
                    if (c_month == booking_month && c_day == booking_day) {
                        todayOrTomorrow = mContext.getString(R.string.config_today);
                    }
                    //明天
                    if (c_month == booking_month && c_day - booking_day == -1) {
                        todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                    }
                } else if (y == -1) {
                    //12-31
                    if (c_day == 31 && c_month == 12 && booking_month == 1 && booking_day == 1) {
                        todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                    }
                }
            }
            //切割字符串然后组装
            StringBuilder sb = new StringBuilder();
            SimpleDateFormat sdf;
            if (country.equals("zh")) {
                // 中文
                //1:05 {2/17} {星期<2>}。HH:mm/M.d/EEEE
                sdf = new SimpleDateFormat("HH:mm/M.d/EEEE", appLocal);
            } else if (country.equals("vi")) {
                //越南语
                sdf = new SimpleDateFormat("HH:mm/EEE/d/MMM", appLocal);
            } else {
                sdf = new SimpleDateFormat("HH:mm/MMM/d/EEE.", appLocal);
            }
            String dateTimeStr = sdf.format(date);

            // Only the separator after the time differs from getDateToString, so the two methods
            // must be changed together to keep the same pieces.
            if (TextUtils.isEmpty(todayOrTomorrow)) {
                String[] split = dateTimeStr.split("/");
                sb.append(split[0]);
                sb.append(" ");
                sb.append(split[1]);
                if (country.equals("vi")) {
                    sb.append(", ");
                    sb.append(split[2]);
                    sb.append(" ");
                    sb.append(split[3]);
                } else if (!country.equals("zh")) {
                    sb.append(" ");
                    sb.append(split[2]);
                    sb.append(" ");
                    sb.append(split[3]);
                } else {
                    sb.append(" ");
                    sb.append(split[2]);
                }
            } else {
                if (country.equals("zh")) {
                    // 中文
                    sdf = new SimpleDateFormat("HH:mm/EEEE", appLocal);
                } else if (country.equals("vi")) {
                    sdf = new SimpleDateFormat("HH:mm/EEE", appLocal);
                } else {
                    sdf = new SimpleDateFormat("HH:mm/EEE.", appLocal);
                }
                String dateStr = sdf.format(date);
                String[] split = dateStr.split("/");
                sb.append(split[0]);
                sb.append(" ");
                sb.append(todayOrTomorrow);
                sb.append(" ");
                sb.append(split[1]);
            }
            VLog.d("TimeTool", "dateTimeStr=" + sb);
            substring = sb.toString();
        } catch (Exception e) {
        }
        return substring;
    }

    /**
     * 今天/明天的提示文字，其他日期返回空字符串
     */
    private static String getHintDate(Context mContext, long time) {
        // Has no try/catch, so a parse failure or a null context is thrown to the caller instead
        // of giving "".
        Date date = new Date(time);
        // 把当前要做处理的时间做拆分
        int booking_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[0]);
        int booking_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[1]);
        int booking_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(date).split("-")[2]);
        // 获取年月日
        int c_year = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[0]);
        int c_month = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[1]);
        int c_day = Integer.parseInt(new SimpleDateFormat("yyyy-MM-d", Locale.getDefault()).format(new Date(System.currentTimeMillis())).split("-")[2]);

        // 根据逻辑获取需要显示的时间
        String todayOrTomorrow = "";
        if (c_year <= booking_year) {
            int y = c_year - booking_year;
            // Unlike the public formatters, the month and day checks run for every year gap except
            // -1, not only when the years are equal.
            if (y != -1) {
                //当天
                if (c_month == booking_month && c_day == booking_day) {
                    todayOrTomorrow = mContext.getString(R.string.config_today);
                }
                //明天
                if (c_month == booking_month && c_day - booking_day == -1) {
                    todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                }
            } else {
                //12-31
                if (c_day == 31 && c_month == 12 && booking_month == 1 && booking_day == 1) {
                    todayOrTomorrow = mContext.getString(R.string.config_tomorrow);
                }
            }
        }
        return todayOrTomorrow;
    }

    /**
     * Period codes: 1 gives morning, 2 gives afternoon, and every other value, including 0 and
     * negatives, gives evening.
     */
    public static String getTimeString(Context context, int period) {

        // 返回的时间段（1：上午2：下午3：晚上）
        String string = "";
        if (period == 1) {
            string = context.getString(R.string.config_morning);
        } else if (period == 2) {
            string = context.getString(R.string.config_afternoon);
        } else {
            string = context.getString(R.string.config_evening);
        }
        return string;
    }

    /**
     * 时间无效或距今已超过24小时返回true
     */
    public static boolean isTime(long time) {
        // A timestamp in the future returns false. The age is converted to hours as a double, so
        // 86,400,000 ms is exactly 24.0 and returns false, while 86,400,001 ms returns true.
        long currentTimeMillis = System.currentTimeMillis();
        if (time <= 0) {
            return true;
        }
        long l = currentTimeMillis - time;
        if (l < 0) {
            return false;
        }
        // 超过一天
        return !(l * 1.0 / (1000 * 60 * 60) <= 24);

    }
}
