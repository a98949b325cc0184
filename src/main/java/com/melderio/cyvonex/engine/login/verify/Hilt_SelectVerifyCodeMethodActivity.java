/*
 * Base activity that connects SelectVerifyCodeMethodActivity to Hilt's activity component. It
 * creates a single ActivityComponentManager lazily and injects the concrete activity once, when
 * its context first becomes available. It also routes default view-model creation through Hilt's
 * activity factory.
 */
package com.melderio.cyvonex.engine.login.verify;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectVerifyCodeMethodActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock below gives double-checked creation, so concurrent callers all
   * see the same manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SelectVerifyCodeMethodActivity() {
    // Registering in the constructor means injection waits until the activity has a context and
    // still happens for every instance.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public ActivityComponentManager componentManager() {
    return componentManagerInternal();
  }

  public final ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * The flag makes later calls no-ops, so fields are injected only once; the cast assumes this
   * object is a SelectVerifyCodeMethodActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SelectVerifyCodeMethodActivity_GeneratedInjector) generatedComponent()).injectSelectVerifyCodeMethodActivity((SelectVerifyCodeMethodActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which stays the fallback for view models that
    // Hilt does not know.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
