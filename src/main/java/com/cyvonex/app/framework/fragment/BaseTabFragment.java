/*
 * Turns fragment lifecycle callbacks and the user-visible hint, which a pager adapter sets, into
 * two events: onUserSeen and onUserHide. Each of these logs, sends a page lifecycle event through
 * trackLifecycle and notifies FragmentVisibilityTracker. The callbacks share the flags resumed,
 * paused and lastVisibleHint: onResume and onPause maintain the first two, and setUserVisibleHint
 * compares the new hint with lastVisibleHint to detect a transition. A page is reported seen when
 * the hint turns true while resumed, or at onResume if the hint is already true. It is reported
 * hidden at onPause while the hint is true, or when the hint turns false while resumed. Most
 * platform callbacks are also wrapped in ActivityInfo start and end calls and forwarded to
 * FragmentTrackHelper.
 */
package com.cyvonex.app.framework.fragment;

import visibility.FragmentVisibilityTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

import logger.AppLogger;
import tracking.EventTracker;

@Instrumented
public class BaseTabFragment extends Fragment {
    /**
     * The hint value that the seen and hide logic last acted on. A hint that turns true while the
     * fragment is not resumed leaves this false, so onResume later reports the page with
     * isTabChange true.
     */
    public boolean lastVisibleHint = false;
    /**
     * True from onResume until onPause.
     */
    public boolean resumed = false;
    /**
     * Set by onPause and cleared by onActivityCreated, onStart and onResume. setUserVisibleHint
     * reports a hide only while this is false.
     */
    public boolean paused = false;

    /**
     * Uses the runtime class, so each subclass reports its own simple name as page_name without
     * overriding this method.
     */
    public String getPageName() {
        return BaseTabFragment.this.getClass().getSimpleName();
    }

    /**
     * Overrides must call super so the "onPause" lifecycle event and the tracker notice still go
     * out. isTabChange is true when the hide comes from setUserVisibleHint(false) and false when
     * it comes from onPause.
     */
    @CallSuper
    public void onUserHide(boolean isTabChange) {
        AppLogger.log("BaseTabFragment", "onUserHide: f=" + BaseTabFragment.this.toString() +",isTabChange = " + isTabChange);
        trackLifecycle(getPageName(),"onPause");
        FragmentVisibilityTracker.onFragmentHidden(this);

    }

    /**
     * isTabChange is true when the hint has just changed from false. It is false when onResume
     * re-reports a page whose hint was already acted on, for example after the fragment pauses and
     * resumes.
     */
    @CallSuper
    public void onUserSeen(boolean isTabChange) {
        AppLogger.log("BaseTabFragment", "onUserSeen: f=" + BaseTabFragment.this.toString()+",isTabChange = " + isTabChange);
        trackLifecycle(getPageName(),"onResume");
        FragmentVisibilityTracker.onFragmentShown(this);
    }


    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.log("BaseTabFragment", "onActivityCreated: f=" + BaseTabFragment.this.toString());

        paused = false;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        AppLogger.log("BaseTabFragment", "onCreate: f=" + BaseTabFragment.this.hashCode());
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns null, so the fragment has no view unless a subclass overrides this method; the
        // trace calls wrap only the log line.
        ActivityInfo.startTraceFragment(getClass().getName());
        AppLogger.log("BaseTabFragment", "onCreateView: f=" + BaseTabFragment.this.toString());
        ActivityInfo.endTraceFragment(getClass().getName());
        return null;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log("BaseTabFragment", "onDestroy: f=" + BaseTabFragment.this.toString());
        // Sent on every destroy, whether or not the page was last reported seen.
        trackLifecycle(getPageName(),"onDestroy");

    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.log("BaseTabFragment", "onDestroyView: f=" + BaseTabFragment.this.toString());

    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        AppLogger.log("BaseTabFragment", "setMenuVisibility: f=" + BaseTabFragment.this.toString()
                + " menuVisible=" + menuVisible);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions land here, but this method does not call onUserSeen or
        // onUserHide; only the hint and pause/resume drive those.
        ActivityInfo.startOnHiddenChanged(getActivity(), BaseTabFragment.this, hidden);
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(BaseTabFragment.this, hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), BaseTabFragment.this, hidden);
    }

    @CallSuper
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), BaseTabFragment.this);
        // The flag is set before the hide, so a later setUserVisibleHint(false) while paused does
        // not report a second hide.
        paused = true;
        // A page whose hint is false, such as an off-screen pager page, was never reported seen,
        // so it is not reported hidden here.
        if (getUserVisibleHint()) {
            onUserHide(false);
        }
        super.onPause();
        AppLogger.log("BaseTabFragment", "onPause: f=" + BaseTabFragment.this.toString());
        resumed = false;
        FragmentTrackHelper.trackFragmentPause(BaseTabFragment.this);

        ActivityInfo.endOnPauseFragment(getActivity(), BaseTabFragment.this);
    }

    @CallSuper
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), BaseTabFragment.this);

        super.onResume();
        AppLogger.log("BaseTabFragment", "onResume: f=" + BaseTabFragment.this.toString());
        resumed = true;
        // Example: a hint set true while paused leaves lastVisibleHint false, so here
        // onUserSeen(true) fires and lastVisibleHint becomes true. A later plain resume then calls
        // onUserSeen(false).
        if (getUserVisibleHint()) {
            onUserSeen(lastVisibleHint != getUserVisibleHint());
            lastVisibleHint = getUserVisibleHint();
        }

        paused = false;
        FragmentTrackHelper.trackFragmentResume(BaseTabFragment.this);
        ActivityInfo.endOnResumeFragment(getActivity(), BaseTabFragment.this);

    }

    @CallSuper
    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), BaseTabFragment.this);

        super.onStart();
        AppLogger.log("BaseTabFragment", "onStart: f=" + BaseTabFragment.this.toString());

        paused = false;
        ActivityInfo.endOnStartFragment(getActivity(), BaseTabFragment.this);
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        AppLogger.log("BaseTabFragment", "onStop: f=" + BaseTabFragment.this.toString());
    }

    @Override
    @SensorsDataInstrumented
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), BaseTabFragment.this, isVisibleToUser);

        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.log("BaseTabFragment", "setUserVisibleHint: f=" + BaseTabFragment.this.toString()
                + " isVisibleToUser=" + isVisibleToUser);
        
        // On a change from false to true, the page is reported at once only while resumed;
        // otherwise lastVisibleHint stays false and onResume reports it. The argument passed to
        // onUserSeen evaluates to true in this branch.
        if (!lastVisibleHint && getUserVisibleHint()) {
            if (resumed) {
                onUserSeen(lastVisibleHint != getUserVisibleHint());
                lastVisibleHint = getUserVisibleHint();
            }
            //if paused，trigger when resume
        } else if (lastVisibleHint && !getUserVisibleHint()) {
            // On a change from true to false, a hide is reported only while resumed and not
            // paused, because onPause has already reported it otherwise. lastVisibleHint is
            // updated either way, so the next true hint counts as a change.
            if (!paused && resumed) {
                onUserHide(true);
            }
            lastVisibleHint = getUserVisibleHint();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BaseTabFragment.this,isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), BaseTabFragment.this, isVisibleToUser);

    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Builds a JSON body with page_name and lifecycle and sends it as the
     * parent_app_page_lifecycle_track event. If put throws, the stack trace is printed and the
     * event is still sent with the keys added so far.
     */
    public final void trackLifecycle(String pageName,String lifecycle){
        JSONObject json=new JSONObject();
        try {
            json.put("page_name",pageName);
            json.put("lifecycle",lifecycle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.track(getActivity(),"parent_app_page_lifecycle_track",json);
    }
}
