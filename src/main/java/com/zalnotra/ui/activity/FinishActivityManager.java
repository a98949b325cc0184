package com.zalnotra.ui.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the classroom's open activities so that one screen can close another by its class.
 */
public class FinishActivityManager {
    private static final FinishActivityManager MANAGER = new FinishActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static FinishActivityManager getManager() {
        return MANAGER;
    }

    public void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /** Finishes every kept activity of the class and forgets it; a null class finishes none. */
    public void finishActivity(Class<?> cls) {
        if (cls == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
