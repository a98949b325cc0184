/*
 * Holds static process-wide settings: the Application given to setAppContext, a multi-business
 * flag and a debug flag, and it also reads channel metadata from the manifest. getAppContext
 * returns null until setAppContext runs. ApkDownloadUtils, UpgradeRecordUtils and AudioUtil all
 * call it, so it must be set early in startup.
 */
package com.melderio.cyvonex.engine.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;

public class AppHelper {

    private static Application mAppContext;
    //是否选择多角色支持的接口
    private static boolean supportMultiBusiness = false;
    private static boolean debug;

    public static Application getAppContext() {
        return mAppContext;
    }

    public static void setAppContext(Application appContext) {
        mAppContext = appContext;
    }

    // 获取渠道号，校验码
    public static Pair<String, String> getAppSourceChannel(Context context) {
        // Returns null when the manifest has no meta-data bundle or the package lookup throws.
        // Otherwise a key that is missing, or not stored as a string, falls back to its default;
        // for example, a purely numeric channel_id in the manifest is parsed as a number and
        // yields the default.
        Pair<String, String> pChannelData = null;
        String packageName = context.getPackageName();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle data = appInfo.metaData;
            if (data != null) {
                String channel = data.getString("channel", "official");
                String refcode = data.getString("channel_id", "HK000Ry");
                pChannelData = new Pair<String, String>(channel, refcode);
            }
        } catch (Exception e) {
        }
        return pChannelData;
    }

    public static boolean isSupportMultiBusiness() {
        return supportMultiBusiness;
    }

    public static void setSupportMultiBusiness(boolean supportMultiBusiness) {
        AppHelper.supportMultiBusiness = supportMultiBusiness;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        AppHelper.debug = debug;
    }
}
