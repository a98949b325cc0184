/*
 * Supplies ScheduleListViewModel's key string to the HiltViewModelMap.KeySet multibinding. get
 * delegates to the static provide, which returns KeyModule.provide's value and throws if it were
 * null. create returns one shared instance.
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
public final class ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleListViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded on the first create call, so class initialization builds the instance lazily and only
  // once across threads.
  public static final class InstanceHolder {
    private static final ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
