package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import tracker.ActivityLifecycleTracker;

/**
 * Starts the app's page tracking, once: every activity's lifecycle steps go to
 * ActivityLifecycleTracker.
 */
public class Tracker {
    private static Application application;

    public static synchronized void init(Application app) {
        if (app == null || application != null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityLifecycleTracker.onCreate(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityLifecycleTracker.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActivityLifecycleTracker.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityLifecycleTracker.onDestroy(activity);
            }
        });
    }
}
