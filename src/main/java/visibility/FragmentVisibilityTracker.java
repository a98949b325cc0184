package visibility;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.FragmentLifecycleCallbacks;

/**
 * Hands the shown/hidden state of tab fragments to the registered callbacks: a fragment that is
 * shown counts as resumed for them. It also remembers the fragment currently shown.
 */
public class FragmentVisibilityTracker {
    private static final List<FragmentLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private static WeakReference<Fragment> shown = new WeakReference<>(null);

    public static void register(FragmentLifecycleCallbacks callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void onFragmentShown(Fragment fragment) {
        shown = new WeakReference<>(fragment);
        for (FragmentLifecycleCallbacks callback : callbacks) {
            callback.onFragmentResumed(fragment);
        }
    }

    public static void onFragmentHidden(Fragment fragment) {
        if (shown.get() == fragment) {
            shown = new WeakReference<>(null);
        }
    }
}
