package com.melderio.cyvonex.engine.language;

import android.content.Context;

import com.melderio.cyvonex.engine.utils.AppHelper;

/**
 * Language settings store (preferences file "language_sp"). A null context falls back to the
 * application.
 */
public class LanguageSp {
    private static final String FILE = "language_sp";

    public static void saveStringData(Context context, String key, String value) {
        prefsContext(context).getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return prefsContext(context).getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    private static Context prefsContext(Context context) {
        return context != null ? context : AppHelper.getAppContext();
    }
}
