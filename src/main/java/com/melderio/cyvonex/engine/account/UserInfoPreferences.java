/*
 * Reads and writes single account fields in a private SharedPreferences file named by FILE_NAME,
 * with one getter and one setter per key. Key names and defaults match the fields declared in
 * UserInfo. Every access opens the preferences through getPreferences, so changing the file name
 * redirects all later reads and writes. Setters commit with apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.melderio.cyvonex.engine.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class UserInfoPreferences {
    /**
     * The name is static and reassignable, so one setPreferencesFileName call changes the file for
     * every later access in the process.
     */
    private static String FILE_NAME;

    static {
        FILE_NAME = "UserInfo";
    }

    public static String getAccount(Context context) {
        return getPreferences(context).getString("account", "");
    }

    public static String getDefaulChildId(Context context) {
        return getPreferences(context).getString("defaulChildId", "");
    }

    public static String getHeaderUrl(Context context) {
        return getPreferences(context).getString("headerUrl", "");
    }

    public static String getLastCourseType(Context context) {
        return getPreferences(context).getString("lastCourseType", "");
    }

    public static String getLatestStudentId(Context context) {
        return getPreferences(context).getString("latestStudentId", "");
    }

    public static String getPassWord(Context context) {
        return getPreferences(context).getString("passWord", "");
    }

    public static SharedPreferences getPreferences(Context context) {
        // For any non-null context the instanceof test is true, so the file is opened through
        // XMLParseInstrumentation.getSharedPreferences in mode 0, which is Context.MODE_PRIVATE.
        // FILE_NAME is read on each call.
        return context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(context, FILE_NAME, 0) : (SharedPreferences) context.getSharedPreferences(FILE_NAME, 0);
    }

    public static String getPreferencesFileName() {
        return FILE_NAME;
    }

    public static boolean getShowModifyTip(Context context) {
        // A missing key reads as false.
        return getPreferences(context).getBoolean("showModifyTip", false);
    }

    public static String getStudentID(Context context) {
        return getPreferences(context).getString("studentID", "");
    }

    public static String getStudentName(Context context) {
        return getPreferences(context).getString("studentName", "");
    }

    public static String getToken(Context context) {
        return getPreferences(context).getString("token", "");
    }

    public static String getUserId(Context context) {
        // The default is null, so a userId that was never written returns null rather than empty.
        return getPreferences(context).getString("userId", null);
    }

    public static boolean isHasChild(Context context) {
        return getPreferences(context).getBoolean("isHasChild", false);
    }

    public static void setAccount(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("account", value);
        // apply does not report a failed disk write to the caller, and a read right after it
        // already sees the new value.
        editor.apply();
    }

    public static void setDefaulChildId(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("defaulChildId", value);
        editor.apply();
    }

    public static void setHasChild(Context context, boolean value) {
        Editor editor = getPreferences(context).edit();
        editor.putBoolean("isHasChild", value);
        // Boolean keys go through putBoolean, so reading them with getString would throw
        // ClassCastException.
        editor.apply();
    }

    public static void setHeaderUrl(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("headerUrl", value);
        editor.apply();
    }

    public static void setLastCourseType(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("lastCourseType", value);
        editor.apply();
    }

    public static void setLatestStudentId(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("latestStudentId", value);
        editor.apply();
    }

    public static void setPassWord(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("passWord", value);
        editor.apply();
    }

    public static void setPreferencesFileName(String filename) {
        // Values already saved stay in the old file, and later reads look only in the new one.
        FILE_NAME = filename;
    }

    public static void setShowModifyTip(Context context, boolean value) {
        Editor editor = getPreferences(context).edit();
        editor.putBoolean("showModifyTip", value);
        editor.apply();
    }

    public static void setStudentID(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("studentID", value);
        editor.apply();
    }

    public static void setStudentName(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("studentName", value);
        editor.apply();
    }

    public static void setToken(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        // Stores whatever text is passed; AccountManager passes SecretUtil output for this key.
        editor.putString("token", value);
        editor.apply();
    }

    public static void setUserId(Context context, String value) {
        Editor editor = getPreferences(context).edit();
        editor.putString("userId", value);
        // AccountManager also passes SecretUtil output here.
        editor.apply();
    }
}
