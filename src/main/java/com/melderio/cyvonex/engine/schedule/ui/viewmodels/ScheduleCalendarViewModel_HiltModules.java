/*
 * Registers ScheduleCalendarViewModel with Hilt's ViewModel lookup in two halves. BindsModule,
 * installed in the ViewModel component, puts the instance into a ViewModel map keyed by the
 * class's full name. KeyModule, installed in the activity-retained component, adds the same name
 * to a key set. Both strings must stay identical, or the key set and map would not match for this
 * view model.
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
    topLevelClass = ScheduleCalendarViewModel.class
)
public final class ScheduleCalendarViewModel_HiltModules {
  private ScheduleCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleCalendarViewModel vm);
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
      return "com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel";
    }
  }
}
