package com.melderio.cyvonex.engine.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language preferences file: the app language tag and the language last set by web pages.
 */
public class LanguageSp {
    private static final String CONFIG = "language_sharepre";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
