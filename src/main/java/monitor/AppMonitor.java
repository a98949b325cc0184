package monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

/**
 * The app's start-up monitor: from init to the first screen the user sees, logged once per
 * launch. The app key names the monitored app where several share a log ("" for none).
 */
public class AppMonitor {
    private static final String TAG = "AppMonitor";
    private static boolean debug;
    private static String appKey = "";
    private static long startedAt;
    private static boolean started;

    public static synchronized void init(Application application, String key) {
        if (started) {
            return;
        }
        started = true;
        appKey = key == null ? "" : key;
        startedAt = SystemClock.elapsedRealtime();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean firstShown;

            @Override
            public void onActivityResumed(Activity activity) {
                if (!firstShown) {
                    firstShown = true;
                    Log.i(TAG, appKey + " first screen " + activity.getClass().getSimpleName() + " after "
                            + (SystemClock.elapsedRealtime() - startedAt) + " ms");
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (debug) {
                    Log.d(TAG, "created " + activity.getClass().getName());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
