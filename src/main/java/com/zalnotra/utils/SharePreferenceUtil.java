/*
 * Static key-value helpers over one private SharedPreferences file, plus wrappers for two
 * room-scoped keys: the sign-in flag and the web form version. Every getter and putter lazily
 * caches the preferences object from the first context it receives and reuses it for all later
 * calls. Writes use commit, so they block until the data is on disk, and the returned success flag
 * is dropped.
 */
package com.zalnotra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnotra.room.RoomInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Set;

@Instrumented
public class SharePreferenceUtil {

    private static final String SharedPreferencesName = "Maya";
    /**
     * Both keys append the room serial read when the class is initialised. Because they are static
     * final, a later change of serial does not change them, so the values stay bound to the room
     * that was current at class load.
     */
    private static final String KEY_LIVE_ROOM_SIGN_IN_INFO = "key_live_room_sign_in_info" + RoomInfo.getInstance().getSerial();
    private static final String KEY_LIVE_ROOM_WEB_FORM_VERSION = "key_live_room_web_form_version" + RoomInfo.getInstance().getSerial();
    /**
     * Cached on first use from whichever context arrives first and never reset.
     */
    private static SharedPreferences mSharedPreferences;

    public static boolean getBoolean(Context ctx, String key, Boolean defaultValue) {
        if (mSharedPreferences == null) {
            // For any non-null context the instanceof check holds, so the preferences come through
            // XMLParseInstrumentation.getSharedPreferences.
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        return mSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Returns an empty string when no version has been saved under this room key.
     */
    public static String getLiveRoomWebFormVersion(Context context) {
        return getString(context, KEY_LIVE_ROOM_WEB_FORM_VERSION, "");
    }

    public static long getLong(Context ctx, String key, long defaultValue) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        return mSharedPreferences.getString(key, defaultValue);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValue) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, SharedPreferencesName, Context.MODE_PRIVATE) : context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        return mSharedPreferences.getStringSet(key, defaultValue);
    }

    /**
     * False until saveLiveRoomSignInInfo has stored a value for the current key.
     */
    public static boolean isLiveRoomSignInInfo(Context context) {
        return getBoolean(context, KEY_LIVE_ROOM_SIGN_IN_INFO, false);
    }

    public static void putBoolean(Context ctx, String key, Boolean value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        // commit writes synchronously; its boolean result is ignored.
        mSharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static void putInt(Context ctx, String key, int value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        mSharedPreferences.edit().putInt(key, value).commit();
    }

    public static void putLong(Context ctx, String key, long value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        mSharedPreferences.edit().putLong(key, value).commit();
    }

    public static void putString(Context ctx, String key, String value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        mSharedPreferences.edit().putString(key, value).commit();
    }

    public static void putStringSet(Context ctx, String key, Set<String> value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx instanceof Context ? XMLParseInstrumentation.getSharedPreferences(ctx, SharedPreferencesName, Context.MODE_PRIVATE) : ctx.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        }
        mSharedPreferences.edit().putStringSet(key, value).commit();
    }

    /**
     * Pairs with isLiveRoomSignInInfo on the same room-scoped key.
     */
    public static void saveLiveRoomSignInInfo(Context context, boolean isSignIn) {
        putBoolean(context, KEY_LIVE_ROOM_SIGN_IN_INFO, isSignIn);
    }

    /**
     * Pairs with getLiveRoomWebFormVersion on the same room-scoped key.
     */
    public static void saveLiveRoomWebFormVersion(Context context, String webVersion) {
        putString(context, KEY_LIVE_ROOM_WEB_FORM_VERSION, webVersion);
    }
}
