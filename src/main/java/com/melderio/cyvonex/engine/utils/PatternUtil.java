package com.melderio.cyvonex.engine.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input rules of the login and password screens.
 */
public class PatternUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    /** Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern CHINA_TEL = Pattern.compile("^1[3-9][0-9]{9}$");
    /** Passwords: 6 to 20 printable ASCII characters without spaces. */
    private static final Pattern SECRET = Pattern.compile("^[\\x21-\\x7E]{6,20}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /** The mainland dial code, with or without the leading plus. */
    public static boolean isChinaDialCode(String dialCode) {
        return !TextUtils.isEmpty(dialCode) && "86".equals(dialCode.startsWith("+") ? dialCode.substring(1) : dialCode);
    }

    public static boolean isChinaTel(String phone) {
        return phone != null && CHINA_TEL.matcher(phone).matches();
    }

    public static boolean checkSecret(String password) {
        return password != null && SECRET.matcher(password).matches();
    }
}
