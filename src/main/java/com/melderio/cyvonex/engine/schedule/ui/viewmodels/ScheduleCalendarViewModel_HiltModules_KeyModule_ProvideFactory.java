/*
 * Supplies ScheduleCalendarViewModel's key string to the HiltViewModelMap.KeySet multibinding. get
 * and the static provide return KeyModule.provide's value, with a check that throws if it is null.
 * create returns the one instance held in InstanceHolder.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScheduleCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleCalendarViewModel_HiltModules.KeyModule.provide());
  }

  // The holder is loaded on first use of create, so class initialization builds the single
  // instance lazily and only once.
  public static final class InstanceHolder {
    private static final ScheduleCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleCalendarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
