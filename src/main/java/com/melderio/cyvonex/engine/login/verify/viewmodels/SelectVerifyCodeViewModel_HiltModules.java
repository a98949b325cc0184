/*
 * Registers SelectVerifyCodeViewModel with Hilt's view-model support through two modules that
 * share the class's full name as their key. BindsModule puts the model into the view-model map of
 * the view-model component. KeyModule adds the same key to the key set in the activity-retained
 * component. The two strings are identical.
 */
package com.melderio.cyvonex.engine.login.verify.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = SelectVerifyCodeViewModel.class
)
public final class SelectVerifyCodeViewModel_HiltModules {
  /**
   * Private constructor, because the class only holds the nested modules.
   */
  private SelectVerifyCodeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel")
    public abstract ViewModel binds(SelectVerifyCodeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel";
    }
  }
}
