package com.melderio.cyvonex.engine.language;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    /**
     * @return the text of a string resource in the language of the given context
     */
    public static String getLanguage(Context context, int resId) {
        return context.getString(resId);
    }

    public static Locale getSystemCurrentLocal() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * Simplified Chinese: the Hans script, or mainland China / Singapore without a script.
     */
    public static boolean isZhCn(Locale locale) {
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        if (!locale.getScript().isEmpty()) {
            return "Hans".equals(locale.getScript());
        }
        return "CN".equals(locale.getCountry()) || "SG".equals(locale.getCountry());
    }
}
