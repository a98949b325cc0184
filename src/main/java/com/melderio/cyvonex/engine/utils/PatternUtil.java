package com.melderio.cyvonex.engine.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for the sign-in and sign-up forms.
 */
public class PatternUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    private static final Pattern CHINA_TEL = Pattern.compile("^1[3-9][0-9]{9}$");
    /** 6 to 20 characters, with at least one letter and one digit. */
    private static final Pattern SECRET = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])[\\x21-\\x7e]{6,20}$");

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }

    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && NUMERIC.matcher(text).matches();
    }

    public static boolean isChinaTel(String text) {
        return !TextUtils.isEmpty(text) && CHINA_TEL.matcher(text).matches();
    }

    /**
     * @param dialCode e.g. "86" or "+86"
     */
    public static boolean isChinaDialCode(String dialCode) {
        return dialCode != null && "86".equals(dialCode.replace("+", "").trim());
    }

    public static boolean checkSecret(String text) {
        return !TextUtils.isEmpty(text) && SECRET.matcher(text).matches();
    }
}
