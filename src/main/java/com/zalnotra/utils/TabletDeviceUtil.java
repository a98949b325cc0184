package com.zalnotra.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether the device is a tablet by its screen size class.
 */
public class TabletDeviceUtil {
    public static boolean isTabletDevice(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
