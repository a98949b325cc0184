/*
 * Null-tolerant string helpers for comparison, blank tests, first-letter case changes and
 * reversal, plus one builder that styles a time string as a SpannableString. upperFirstLetter and
 * lowerFirstLetter depend on isEmpty, and reverse depends on length, so their handling of null and
 * of the text "null" follows those two methods.
 */
package com.melderio.cyvonex.engine.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.melderio.cyvonex.engine.CustomTypefaceSpan;
import com.melderio.cyvonex.engine.utils.font.ChangeFontUtil;

public class StringUtil {
    /**
     * 比较两个字符是否相同
     *
     * @param str1 第一个
     * @param str2 第二个
     * @return 是否两个字符串相同
     */
    public static boolean equals(CharSequence str1, CharSequence str2) {
        // The same reference counts as equal, and that includes both arguments being null.
        if (str1 == str2) {
            return true;
        }
        if (str1 == null || str2 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return false;
        }
        // Two Strings are compared with String.equals; any other CharSequence goes through the
        // char-by-char loop, so a StringBuilder holding "ab" equals the String "ab".
        if (str1 instanceof String && str2 instanceof String) {
            return str1.equals(str2);
        }

        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 比较是否相等,忽略大小写
     *
     * @param str1 第一个字符串
     * @param str2 第二个字符串
     * @return 是否相同
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        // Because lengths must match first, regionMatches over the whole length decides the rest:
        // "Abc" and "aBC" match, while "Abc" and "Abcd" do not.
        return str1 == str2 || str1 != null && str2 != null && (str1.length() == str2.length() && str1.regionMatches(true, 0, str2, 0, str2.length()));
    }

    /**
     * 是否为空字符或'null'字符
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isEmpty(String str) {
        // Trimmed text "null" also counts as empty, so " null " gives true here while isSpace("
        // null ") gives false.
        return null == str || str.trim().equals("null") || str.trim().equals("");
    }

    /**
     * 字符串是否非空
     *
     * @param str 字符串
     * @return 是否非空
     */
    public static boolean isNotEmpty(String str) {
        return null != str && !str.trim().equals("null") && !str.trim().equals("");
    }

    /**
     * 判断字符串是否是空字符
     *
     * @param s 字符串
     * @return 是否空字符串
     */
    public static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * null转空字符串
     *
     * @param str 字符串
     */
    public static String nullToEmpty(String str) {
        return null == str ? "" : str;
    }

    /**
     * 返回第一个字符为大写的字符串
     *
     * @param str 字符串
     * @return 将第一字符串改为大写
     */
    public static String upperFirstLetter(String str) {
        // Subtracting 32 maps an ASCII lowercase letter to its capital, so 'a' (97) becomes 'A'
        // (65); the isEmpty test also keeps charAt off an empty string.
        if (!isEmpty(str) && Character.isLowerCase(str.charAt(0)))
            return String.valueOf((char) (str.charAt(0) - 32)) + str.substring(1);
        else
            return str;
    }

    /**
     * 返回第一字符为小写的字符串
     *
     * @param str 字符串
     * @return 将第一字符串改为小写
     */
    public static String lowerFirstLetter(String str) {
        if (!isEmpty(str) && Character.isUpperCase(str.charAt(0)))
            return String.valueOf((char) (str.charAt(0) + 32)) + str.substring(1);
        else
            return str;
    }

    /**
     * 获取字符串的长度
     *
     * @param s 字符串
     * @return 长度,null时为0
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 反转字符串
     *
     * @param s 字符串
     * @return 反转后的字符串
     */
    public static String reverse(String s) {
        int len = length(s);
        if (len <= 1) return s;
        // For len 5, mid is 2, so indices 0 and 4 swap, then 1 and 3, and index 2 stays; null and
        // one-character input come back unchanged.
        int mid = len >> 1;
        char[] chars = s.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * Colours the whole string and enlarges and bolds its first five characters; size is given in
     * sp and converted to pixels for the span. A string shorter than five characters makes setSpan
     * throw, which is caught, so the result then carries only the colour span.
     */
    public static SpannableString lessonTimeFormat(Context context, String timeStr, int size) {
        SpannableString spannable = null;
        try {
            spannable = new SpannableString(timeStr);
            //设置字体前景色
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#662101")), 0, timeStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置字体大小
            spannable.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(context, size), false), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Uses the bold face of the default font from ChangeFontUtil; when that gives null,
            // the platform "default-bold" family is used instead.
            Typeface typeface = ChangeFontUtil.getInstance().getTypefaceFromName(ChangeFontUtil.getInstance().getDefaultFont(), ChangeFontUtil.getInstance().getBoldType());
            if (typeface != null) {
                spannable.setSpan(new CustomTypefaceSpan(typeface), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                spannable.setSpan(new TypefaceSpan("default-bold"), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

}
