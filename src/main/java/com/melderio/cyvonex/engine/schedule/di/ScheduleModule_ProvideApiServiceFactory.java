/*
 * Supplies the schedule ApiService by delegating to ScheduleModule.provideApiService, so the
 * component and other factories can obtain it through a Provider<ApiService>.
 */
package com.melderio.cyvonex.engine.schedule.di;

import com.melderio.cyvonex.engine.schedule.data.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here; get() calls the module every time, so single-instance
 * reuse depends on how the component wraps this provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProvideApiServiceFactory implements Provider<ApiService> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideApiServiceFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static ScheduleModule_ProvideApiServiceFactory create(ScheduleModule module) {
    return new ScheduleModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(ScheduleModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
