package resume;

import android.app.Activity;
import android.util.Log;

/**
 * Notes every page the user returns to, as the last resumed page.
 */
public class ResumeHelper {
    private static String lastResumed;

    public static void handleResume(Activity activity) {
        if (activity == null) {
            return;
        }
        String page = activity.getClass().getName();
        if (!page.equals(lastResumed)) {
            Log.d("ResumeHelper", "resumed " + page + " after " + lastResumed);
            lastResumed = page;
        }
    }
}
