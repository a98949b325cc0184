/*
 * Registers ScheduleTabViewModel with Hilt's ViewModel lookup. BindsModule, installed in the
 * ViewModel component, maps the instance under the class's full name. KeyModule, installed in the
 * activity-retained component, adds that name to a key set. The two string literals must stay
 * equal, or the key set and map would not match for this view model.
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
    topLevelClass = ScheduleTabViewModel.class
)
public final class ScheduleTabViewModel_HiltModules {
  private ScheduleTabViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleTabViewModel vm);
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
      return "com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel";
    }
  }
}
