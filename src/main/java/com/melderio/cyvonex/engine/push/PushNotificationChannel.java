/*
 * Constants for Android notification channels, one set per inner class: id, user-visible name,
 * description and importance. PushSDK builds its default channel from DefaultChannel when it
 * starts up on Android O or later.
 */
package com.melderio.cyvonex.engine.push;

import android.app.NotificationManager;

public class PushNotificationChannel {
    public class DefaultChannel {
        public static final String id = "1";
        public static final String name = "默认";
        public static final String description = "";
        public static final int importance = NotificationManager.IMPORTANCE_DEFAULT;
    }

    /**
     * Its id differs from DefaultChannel's, so a channel created from these constants stays
     * separate from the default one on the device.
     */
    public class CustomSoundChannel {
        public static final String id = "custom_sound";
        public static final String name = "特殊通知";
        public static final String description = "";
        public static final int importance = NotificationManager.IMPORTANCE_DEFAULT;
    }
}
