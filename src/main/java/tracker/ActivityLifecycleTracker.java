package tracker;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Traces the framework activities' lifecycle in the log: each step, and how long a page took from
 * onCreate to the end of its first draw.
 */
public class ActivityLifecycleTracker {
    private static final String TAG = "ActivityLifecycle";
    private static final Map<Activity, Long> createdAt = new WeakHashMap<>();

    public static synchronized void onCreate(Activity activity) {
        createdAt.put(activity, SystemClock.elapsedRealtime());
        trace(activity, "onCreate");
    }

    public static synchronized void onDrawEnd(Activity activity) {
        Long start = createdAt.remove(activity);
        if (start != null) {
            Log.i(TAG, activity.getClass().getSimpleName() + " first draw after "
                    + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static void onResume(Activity activity) {
        trace(activity, "onResume");
    }

    public static void onPause(Activity activity) {
        trace(activity, "onPause");
    }

    public static synchronized void onDestroy(Activity activity) {
        createdAt.remove(activity);
        trace(activity, "onDestroy");
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        trace(activity, "onWindowFocusChanged " + hasFocus);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult request=" + requestCode + " result=" + resultCode);
    }

    private static void trace(Activity activity, String step) {
        Log.d(TAG, activity.getClass().getSimpleName() + " " + step);
    }
}
