package lifecycle;

import androidx.fragment.app.Fragment;

/**
 * Told when a tracked fragment is attached and when it becomes visible to the user.
 */
public interface FragmentLifecycleCallbacks {

    void onFragmentAttached(Fragment fragment);

    void onFragmentResumed(Fragment fragment);
}
