/*
 * Base fragment that inflates its layout from getLayoutContentId and, once the view exists, runs
 * initOtherData, initView and initData in that order. It records the status bar height from root
 * window insets, saves it across recreation, and pairs optional event bus registration with
 * unregistration in onDestroy. Lifecycle callbacks are wrapped in start and end calls to a
 * performance tracing agent, with analytics tracking in between. Helpers fall back to the
 * application context when the fragment is detached.
 */
package com.melderio.cyvonex.engine.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import eventbus.EventBusManager;
import router.RouteNavigator;

@Instrumented
public abstract class BaseFragment extends Fragment {
    private static final String KEY_STATUS_BAR_HEIGHT = "statusBarHeight";
    private static final String TAG = "BaseFragment";
    /**
     * Must be set by enableEventBus before onViewCreated, since that is where registration
     * happens.
     */
    private boolean canUseEventBus = false;
    private int mContainerId;
    /**
     * Top system bar inset in pixels; zero until a layout pass sees insets, or restored from saved
     * state.
     */
    protected int statusBarHeight = 0;

    public abstract int getLayoutContentId();

    public abstract void initData();

    public abstract void initView(View view);

    public void enableEventBus() {
        this.canUseEventBus = true;
    }

    public int getContainerId() {
        return this.mContainerId;
    }

    public void setContainerId(int containerId) {
        this.mContainerId = containerId;
    }

    @Override
    public void startActivity(Intent intent) {
        getActivitySafely().startActivity(intent);
    }

    /**
     * Returns the host activity when attached, else the application context, so startActivity and
     * getResourcesSafely get a non-null context even after detach.
     */
    public Context getActivitySafely() {
        Context activity = getActivity();
        return activity == null ? AppHelper.getAppContext() : activity;
    }

    public Resources getResourcesSafely() {
        return getActivitySafely().getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(bundle);
        RouteNavigator.getInstance().inject(this);
        // Restoring the saved height gives a recreated fragment a value before its first layout
        // pass runs the insets listener.
        if (bundle != null) {
            this.statusBarHeight = bundle.getInt("statusBarHeight");
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ActivityInfo.startTraceFragment(getClass().getName());
        int layoutContentId = getLayoutContentId();
        // The layout is inflated without attaching to the container; the fragment manager adds the
        // returned view itself.
        View inflate = !(layoutInflater instanceof LayoutInflater) ? layoutInflater.inflate(layoutContentId, viewGroup, false) : XMLParseInstrumentation.inflate(layoutInflater, layoutContentId, viewGroup, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return inflate;
    }

    @Override
    public void onDestroy() {
        if (this.canUseEventBus) {
            EventBusManager.getDefault().unregister(this);
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Tracing start and end calls bracket the whole callback, and the analytics call runs
        // after super has finished.
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under the same key that onCreate reads, so the height carries over when the
        // fragment is recreated.
        bundle.putInt("statusBarHeight", this.statusBarHeight);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Read the status bar height once the insets are available
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
                if (rootWindowInsets != null) {
                    BaseFragment.this.statusBarHeight = rootWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
                }
                // The listener stays attached and rechecks on every layout until a positive height
                // is read: insets reporting a top of 0 keep it running, while a top of 63 removes
                // it.
                if (BaseFragment.this.statusBarHeight > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Setup runs after the insets listener is attached but before it has fired, so
        // statusBarHeight seen in initView is the saved value or 0, not the fresh inset.
        initOtherData(view);
        initView(view);
        initData();
        // Analytics is told about the view only after subclass setup finishes.
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    public void initOtherData(View view) {
        // A recreated view registers again; the fragment stays registered until onDestroy.
        if (this.canUseEventBus && !EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        VLog.d(TAG, "onConfigurationChanged newConfig:" + configuration);
        int layoutDirection = configuration.getLayoutDirection();
        // requireActivity throws if the fragment is detached; otherwise the activity's decor view
        // takes the new layout direction, as BaseActivity also does.
        Window window = requireActivity().getWindow();
        if (window != null) {
            VLog.d(TAG, "onConfigurationChanged oldLayoutDirection:" + window.getDecorView().getLayoutDirection() + " newLayoutDirection:" + layoutDirection);
            window.getDecorView().setLayoutDirection(layoutDirection);
        }
    }

    public void hideKeyboard(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            // Hides the input method through the host window's insets controller; a detached
            // fragment does nothing.
            WindowCompat.getInsetsController(activity.getWindow(), view).hide(WindowInsetsCompat.Type.ime());
        }
    }
}
