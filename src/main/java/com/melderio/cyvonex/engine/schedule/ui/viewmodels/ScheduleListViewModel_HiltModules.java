/*
 * Registers ScheduleListViewModel with Hilt's ViewModel lookup. BindsModule, installed in the
 * ViewModel component, adds the instance to a ViewModel map under the class's full name.
 * KeyModule, installed in the activity-retained component, adds that same name to a key set. If
 * one string were changed without the other, the set and map would no longer match for this view
 * model.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels;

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
    topLevelClass = ScheduleListViewModel.class
)
public final class ScheduleListViewModel_HiltModules {
  private ScheduleListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide(
        ) {
      return "com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel";
    }
  }
}
