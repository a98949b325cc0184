/*
 * Sets up Hilt dependency injection for the home activity. The constructor registers a
 * context-available listener, and when it fires `inject()` runs. `inject()` gets the activity
 * component through `generatedComponent()`. That method lazily creates one
 * `ActivityComponentManager` under double-checked locking. Injection then happens through the
 * generated injector interface, and a flag means it happens at most once. The default ViewModel
 * factory is also routed through Hilt's activity factory, so Hilt-aware ViewModels can be created.
 */
package com.melderio.cyvonex.engine.home.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_PhoneHomeActivity<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends MVPBaseActivity<I, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager created under the lock is fully visible to threads that read it on
     * the unlocked fast path in `getComponentManager()`.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards `inject()`, so a second context-available callback or a direct call does not inject
     * twice.
     */
    private boolean injected = false;

    public Hilt_PhoneHomeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred to this listener because the component manager needs the
        // activity's context, which is not ready during construction.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PhoneHomeActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two racing threads from
     * each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns at
            // once.
            this.injected = true;
            ((PhoneHomeActivity_GeneratedInjector) generatedComponent()).injectPhoneHomeActivity((PhoneHomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
