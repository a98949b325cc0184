/*
 * Adds Hilt field injection and analytics tracking to FilterBottomSheetDialogFragment on top of
 * BottomSheetDialogFragment. On attach, it wraps the host context in a component-aware
 * ContextWrapper. It then gets the fragment component from a lazily built FragmentComponentManager
 * and injects once through FilterBottomSheetDialogFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views resolve against
 * that component, and ViewModel creation goes through Hilt's factory. Lifecycle and visibility
 * callbacks forward to FragmentTrackHelper after the superclass call.
 */
package com.melderio.cyvonex.engine.schedule.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read once, when componentContext is first built. When true, getContext returns the wrapper
   * even after super.getContext() has become null on detach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the lock-free null check in requireComponentManager sees a manager that was fully
   * built under componentManagerLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and AndroidX can route one attach through both. This flag
   * limits field injection to the first call.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A second attach is allowed only to the same activity the existing wrapper was built over. A
    // retained fragment moving to a new activity would keep a wrapper and component tied to the
    // old one, so it fails here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The context wrapper is set up before inject, so the component is first requested after the
    // fragment has a context.
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built only on the first attach and reused afterwards, which is why onAttach(Activity)
      // checks that the wrapper still belongs to the current activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, and by default this returns null like a plain
    // fragment. Only the disable flag makes it fall through to the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned over a fresh wrapper, so views inflated for this fragment see the
    // fragment component and not only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return requireComponentManager().generatedComponent();
  }

  public FragmentComponentManager componentManager() {
    return requireComponentManager();
  }

  /**
   * Double-checked locking: the first check avoids the lock once the manager exists, and the
   * second stops two threads from each building one.
   */
  public final FragmentComponentManager requireComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a re-entrant inject during injection returns
      // at once.
      injected = true;
      ((FilterBottomSheetDialogFragment_GeneratedInjector) this.generatedComponent()).injectFilterBottomSheetDialogFragment(
              (FilterBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  public Hilt_FilterBottomSheetDialogFragment() {
    super();
  }

  public Hilt_FilterBottomSheetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
