/*
 * Registered through @Start(name = "LUtils") as an application lifecycle hook. In onCreate it
 * attaches an activity lifecycle callback to the Application and a fragment lifecycle callback to
 * FragmentVisibilityTracker. Both callbacks feed ActivityTracker: a resumed activity, or the host
 * of a resumed fragment, becomes the current activity, and a destroyed activity is removed.
 * Activity resumes are also passed to ResumeHelper. The configuration and memory hooks do nothing.
 */
package com.cyvonex.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.com.cyvonex.medusa.annotation.Start;

import com.cyvonex.medusa.starter.ApplicationLifecycleCallbacks;

import resume.ResumeHelper;

import tracker.ActivityTracker;

import lifecycle.FragmentLifecycleCallbacks;

import visibility.FragmentVisibilityTracker;

@Start(name = "LUtils")
public class UtilsApplicationProxy implements ApplicationLifecycleCallbacks {

    /**
     * Only the resume event is handled; attaching a fragment changes no tracker state.
     */
    private FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(Fragment fragment) {

        }

        @Override
        public void onFragmentResumed(Fragment fragment) {
            if (fragment == null) {
                return;
            }
            // A fragment resuming inside an activity marks that host activity as current, even
            // when the activity's own resume event has already passed.
            ActivityTracker.getInstance().setCurrentActivity(fragment.getActivity());
        }
    };

    /**
     * Static, so every instance of this proxy shares one callback object.
     */
    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The tracker is updated before ResumeHelper runs, so the current activity is already
            // set when the resume is handled.
            ActivityTracker.getInstance().setCurrentActivity(activity);
            ResumeHelper.handleResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == null) {
                return;
            }
            // Removal happens only on destroy, so activities that are paused or stopped stay
            // tracked.
            ActivityTracker.getInstance().removeActivity(activity);
        }

    };


    @Override
    public void onCreate(Application application) {
        // No tracking happens until onCreate runs, because both callbacks are registered only
        // here.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        FragmentVisibilityTracker.register(fragmentLifecycleCallbacks);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onLowMemory() {

    }
}
