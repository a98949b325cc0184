/*
 * Registers ClassDetailViewModel with Hilt's view-model lookup in two parts. BindsModule, in the
 * ViewModelComponent, puts the injected instance into the view-model map under its class-name key.
 * KeyModule, in the ActivityRetainedComponent, adds that same key to the key set. The two strings
 * have to stay identical for the view model to be found.
 */
package com.melderio.cyvonex.engine.course_detail.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = ClassDetailViewModel.class
)
public final class ClassDetailViewModel_HiltModules {
  private ClassDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, because Dagger supplies the ClassDetailViewModel argument through its own
     * generated factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ClassDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel";
    }
  }
}
