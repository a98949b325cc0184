/*
 * Process-wide switch, off until set, that gates push token bind and unbind requests.
 */
package com.melderio.cyvonex.engine.push;

public class PushConfig {

    private static boolean isOpenPush = false;

    public static boolean isIsOpenPush() {
        return isOpenPush;
    }

    public static void setIsOpenPush(boolean isOpenPush) {
        PushConfig.isOpenPush = isOpenPush;
    }
}
