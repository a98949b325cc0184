package com.melderio.cyvonex.engine.children.addchild;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.view.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ChildCreateActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile works with the double-checked lock in lazyComponentManager, so only one manager is
   * created and other threads see it fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ChildCreateActivity() {
    super();
    // Registering in the constructor makes inject() run when the context becomes available during
    // onCreate, before subclass code after super.onCreate.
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

  public ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited factory is passed in as the fallback for view models the component does not
      // provide.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // This guard keeps injection to once per instance, even if inject() is called again.
    if (!injected) {
      injected = true;
      ((ChildCreateActivity_GeneratedInjector) generatedComponent()).injectChildCreateActivity((ChildCreateActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
