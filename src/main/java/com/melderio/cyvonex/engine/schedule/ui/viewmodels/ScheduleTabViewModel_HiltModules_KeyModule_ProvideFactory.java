/*
 * Supplies ScheduleTabViewModel's key string to the HiltViewModelMap.KeySet multibinding. get
 * calls the static provide, which returns KeyModule.provide's value and throws on null. create
 * always returns the same instance.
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
public final class ScheduleTabViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleTabViewModel_HiltModules.KeyModule.provide());
  }

  // The single instance is built when this holder class is first loaded by create, lazily and only
  // once.
  public static final class InstanceHolder {
    private static final ScheduleTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleTabViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
