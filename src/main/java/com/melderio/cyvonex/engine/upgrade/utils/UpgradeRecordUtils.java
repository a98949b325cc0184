/*
 * Stores two upgrade-prompt values in shared preferences through SharePreUtil, using the
 * Application from AppHelper: how many times the user chose later, and the latest version string.
 * AppHelper.setAppContext must have been called first. If nothing is stored yet, the reads return
 * 0 and "".
 */
package com.melderio.cyvonex.engine.upgrade.utils;

import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.SharePreUtil;

public class UpgradeRecordUtils {

    private static final String RECORD_LATER_COUNT = "upgrade_later_count";

    private static final String RECORD_LATEST_VERSION = "upgrade_latest_version";

    /**
     * 获取稍后点击的次数
     */
    public static int getLaterCount() {
        return SharePreUtil.getIntData(AppHelper.getAppContext(), RECORD_LATER_COUNT, 0);
    }


    /**
     * 获取最新的版本号
     */
    public static String getLatestVersion() {
        return SharePreUtil.getStringData(AppHelper.getAppContext(), RECORD_LATEST_VERSION, "");
    }

    /**
     * 稍后次数加一
     */
    public static void increaseLaterCount() {
        // Reads and then writes back one more, so a stored 2 becomes 3; no upper limit is applied,
        // and only resetLaterCount sets it back to 0.
        int laterCount = getLaterCount();
        int nextLaterCount = laterCount + 1;
        SharePreUtil.saveIntData(AppHelper.getAppContext(), RECORD_LATER_COUNT, nextLaterCount);
    }

    /**
     * 重置稍后次数
     */
    public static void resetLaterCount() {
        SharePreUtil.saveIntData(AppHelper.getAppContext(), RECORD_LATER_COUNT, 0);
    }

    /**
     * 记录最新的版本号
     */
    public static void saveLatestVersion(String latestVersion) {
        SharePreUtil.saveStringData(AppHelper.getAppContext(), RECORD_LATEST_VERSION, latestVersion);
    }



}
