/*
 * Wires Hilt dependency injection into PhoneCourseDetailActivity. The constructor registers a
 * context-available listener, so inject runs once the activity's context exists. inject lazily
 * builds a single ActivityComponentManager, casts its component to the injector interface and
 * fills the activity's fields. The default ViewModel factory is wrapped so that Hilt can supply
 * the activity's view models.
 */
package com.melderio.cyvonex.engine.course_detail.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PhoneCourseDetailActivity<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends MVPBaseActivity<I, P> implements GeneratedComponentManagerHolder {

    /**
     * volatile together with the lock gives double-checked locking, so only one manager is ever
     * created even with concurrent callers.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Guards against a second injection if inject is called again.
     */
    private boolean injected = false;

    public Hilt_PhoneCourseDetailActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PhoneCourseDetailActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public final ActivityComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public ActivityComponentManager componentManager() {
        return componentManagerInstance();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a re-entrant call does not inject
            // twice.
            this.injected = true;
            ((PhoneCourseDetailActivity_GeneratedInjector) generatedComponent()).injectPhoneCourseDetailActivity((PhoneCourseDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
