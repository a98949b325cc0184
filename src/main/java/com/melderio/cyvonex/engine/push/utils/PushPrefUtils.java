/*
 * Persists push state in one private SharedPreferences file: the ali_token and fcm_token values
 * and whether binding succeeded. The file name is a mutable static, so setPreferencesFileName
 * redirects every later read and write, and values written before a rename stay in the old file.
 * Getters return null or false when nothing was stored. Setters use apply, which updates memory at
 * once and writes to disk in the background.
 */
package com.melderio.cyvonex.engine.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class PushPrefUtils {
    /**
     * Default file name, replaced by setPreferencesFileName.
     */
    private static String FILE_NAME = "PushInfo";

    public static SharedPreferences getPreferences(Context context) {
        return XMLParseInstrumentation.getSharedPreferences(context, PushPrefUtils.getPreferencesFileName(), Context.MODE_PRIVATE);
    }

    public static String getPreferencesFileName() {
        return FILE_NAME;
    }

    public static void setPreferencesFileName(String name) {
        FILE_NAME = name;
    }

    public static String getAliToken(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("ali_token", null);
    }

    public static void setAliToken(Context context, String token) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("ali_token", token);
        editor.apply();
    }

    public static String getFcmToken(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("fcm_token", null);
    }

    public static void setFcmToken(Context context, String token) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("fcm_token", token);
        editor.apply();
    }

    public static boolean getBindResult(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean("bindResult", false);
    }

    public static void setBindResult(Context context, boolean result) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean("bindResult", result);
        editor.apply();
    }
}
