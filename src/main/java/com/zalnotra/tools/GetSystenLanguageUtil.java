package com.zalnotra.tools;

import android.content.Context;

import java.util.Locale;

/**
 * The system language as language-COUNTRY, e.g. "zh-CN" or "en-US" (just the language without a country).
 */
public class GetSystenLanguageUtil {
    public static String getSysytemLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }
}
