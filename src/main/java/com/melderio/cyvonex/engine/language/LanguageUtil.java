package com.melderio.cyvonex.engine.language;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The first system locale, whatever language the app itself is set to.
     */
    public static Locale getSystemCurrentLocal() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * Simplified Chinese: mainland China or Singapore, or a Hans script.
     */
    public static boolean isZhCn(Locale locale) {
        if (!Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            return false;
        }
        if ("Hans".equals(locale.getScript())) {
            return true;
        }
        String country = locale.getCountry();
        return "CN".equals(country) || "SG".equals(country);
    }

    /**
     * The string in the language of the given context, such as one made by
     * createConfigurationContext.
     */
    public static String getLanguage(Context context, @StringRes int resId) {
        return context.getString(resId);
    }
}
