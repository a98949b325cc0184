package com.cyvonex.middleware.playbacksdk.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * Milliseconds as m:ss, or h:mm:ss from an hour on: 65000 gives "1:05".
     */
    public static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
    }
}
