/*
 * Application base that owns the root AppComponent and injects the application into it during
 * onCreate. The component manager builds AppComponent on first request from the supplier, passing
 * this application as context. generatedComponent() hands that shared instance to callers such as
 * injectIfNeeded.
 */
package app.di;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.melderio.international.study.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseHiltApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  /**
   * Guards injectIfNeeded so that members are injected at most once per application instance.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get(){
        // Runs when the manager first needs the component; ApplicationContextModule wraps this
        // instance so bindings asking for the application context receive it.
        return DaggerAppComponent.builder()
            .applicationContextModule(new ApplicationContextModule(BaseHiltApplication.this))
            .build();}
      }
  );

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void attachBaseContext(Context baseContext) {
    com.openrum.sdk.agent.engine.external.AppStateInfo.attachBaseContextBegin(this, baseContext);
    super.attachBaseContext(baseContext);
    com.openrum.sdk.agent.engine.external.AppStateInfo.attachBaseContextEnd();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection does not
      // inject a second time.
      injected = true;
      ((AppEntryPoint) generatedComponent()).injectApplication((BaseApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    com.openrum.sdk.agent.engine.external.AppStateInfo.onCreateAppBegin(this.getClass().getName());
    // Injection happens here, before super.onCreate, so a subclass must call super before using
    // injected fields; @CallSuper enforces that the call is made.
    injectIfNeeded();
    super.onCreate();
    com.openrum.sdk.agent.engine.external.AppStateInfo.onCreateAppEnd(this.getClass().getName());
  }
}
