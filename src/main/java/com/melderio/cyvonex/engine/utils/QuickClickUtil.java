package com.melderio.cyvonex.engine.utils;

/**
 * Throttle for repeated triggers (taps, quick resumes): true when less than MIN_INTERVAL ms have
 * passed since the last accepted one. A rejected call does not move the time.
 */
public class QuickClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long sLastTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastTime < MIN_INTERVAL) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
