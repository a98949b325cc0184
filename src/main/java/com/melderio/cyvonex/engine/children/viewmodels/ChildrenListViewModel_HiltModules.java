/*
 * Registers ChildrenListViewModel with Hilt in two halves. KeyModule adds the class's fully
 * qualified name to the HiltViewModelMap.KeySet string set in ActivityRetainedComponent.
 * BindsModule binds the view model into the ViewModelComponent map under the same string key. The
 * two strings must match exactly, because Hilt looks the view model up by that key.
 */
package com.melderio.cyvonex.engine.children.viewmodels;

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
    topLevelClass = ChildrenListViewModel.class
)
public final class ChildrenListViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules keep these holders from being
   * instantiated.
   */
  private ChildrenListViewModel_HiltModules() {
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
      return "com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel")
    public abstract ViewModel binds(ChildrenListViewModel vm);
  }
}
