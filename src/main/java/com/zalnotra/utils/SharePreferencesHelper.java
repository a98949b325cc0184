/*
 * Static helpers over SharedPreferences that work on the file named by DISABLE_CHAT_ALL unless a
 * file name is passed. The int getter and putter without a path use the SHARE_PATH file through
 * the application context. Each call looks up its preferences anew instead of caching them. Every
 * write goes through SharedPreferencesCompat.apply, which prefers the asynchronous Editor.apply
 * found by reflection and falls back to the blocking commit.
 */
package com.zalnotra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 沙盒缓存
 */
@Instrumented
public class SharePreferencesHelper {

    public static final String STREAM_MUSIC = "stream_music";
    public static final String STREAM_VOICE_CALL = "stream_voice_call";
    public static final String SHARE_PATH = "default_path";
    /**
     * Also used as the name of the default preferences file for the methods without a path
     * argument.
     */
    public static final String DISABLE_CHAT_ALL = "disablechat";


    /**
     * Removes every entry in the default file, not only chat flags.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, DISABLE_CHAT_ALL, Context.MODE_PRIVATE) : context.getSharedPreferences(DISABLE_CHAT_ALL, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        SharedPreferencesCompat.apply(edit);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, DISABLE_CHAT_ALL, Context.MODE_PRIVATE) : context.getSharedPreferences(DISABLE_CHAT_ALL, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Returns defaultObject when the key is absent; a non-boolean stored under the key makes
     * getBoolean throw ClassCastException.
     */
    public static boolean get(Context context, String key, boolean defaultObject) {

        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, DISABLE_CHAT_ALL, Context.MODE_PRIVATE) : context.getSharedPreferences(DISABLE_CHAT_ALL, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultObject);
    }

    /**
     * Returns the map SharedPreferences provides; by its contract callers must not modify it.
     */
    public static Map<String, ?> getAll(Context context) {

        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, DISABLE_CHAT_ALL, Context.MODE_PRIVATE) : context.getSharedPreferences(DISABLE_CHAT_ALL, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Delegates to the four-argument overload with SHARE_PATH, so these ints live in a different
     * file from the boolean entries.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return SharePreferencesHelper.getInt(context.getApplicationContext(), SHARE_PATH, key, defaultValue);
    }

    /**
     * path selects the preferences file; putString must be given the same path for the value to be
     * read back here.
     */
    public static String getString(Context context, String path, String key, String defaultValue) {
        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, path, Context.MODE_PRIVATE) : context.getSharedPreferences(path, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void put(Context context, String key, boolean value) {

        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, DISABLE_CHAT_ALL, Context.MODE_PRIVATE) : context.getSharedPreferences(DISABLE_CHAT_ALL, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        SharedPreferencesCompat.apply(edit);
    }

    /**
     * Writes to the SHARE_PATH file via the application context, matching getInt(context, key,
     * defaultValue).
     */
    public static void putInt(Context context, String key, int value) {
        SharePreferencesHelper.putInt(context.getApplicationContext(), SHARE_PATH, key, value);
    }

    public static void putString(Context context, String path, String key, String value) {
        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, path, Context.MODE_PRIVATE) : context.getSharedPreferences(path, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        SharedPreferencesCompat.apply(edit);
    }

    public static void remove(Context context, String key) {

        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, DISABLE_CHAT_ALL, Context.MODE_PRIVATE) : context.getSharedPreferences(DISABLE_CHAT_ALL, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        SharedPreferencesCompat.apply(edit);
    }

    public static int getInt(Context context, String path, String key, int defaultValue) {
        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, path, Context.MODE_PRIVATE) : context.getSharedPreferences(path, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void putInt(Context context, String path, String key, int value) {
        SharedPreferences sp = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, path, Context.MODE_PRIVATE) : context.getSharedPreferences(path, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        SharedPreferencesCompat.apply(edit);
    }

    /**
     * Calls Editor.apply when it can be found and invoked, otherwise commit; the method lookup
     * happens once, when the class loads.
     */
    public static class SharedPreferencesCompat {
        /**
         * Resolved once at class initialisation; null only when Editor exposes no public apply
         * method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private SharedPreferencesCompat() {
        }

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        /**
         * Returns right after a successful apply, which queues the disk write. A missing method or
         * any of the caught reflection exceptions falls through to commit, which writes
         * synchronously.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException unused2) {
            } catch (InvocationTargetException unused3) {
            }
            editor.commit();
        }
    }

}
