package com.zalnotra.utils;

import android.app.Activity;

/**
 * The classroom activity on screen now.
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private Activity currentActivity;

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
