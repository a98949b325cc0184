/*
 * Produces a CalendarRemoteDataSource by taking an ApiService from the injected provider and
 * passing it to ScheduleModule.provideCalendarDataSource. The ApiService is requested inside
 * get(), not in the constructor, so the factory can be wired before any ApiService exists.
 */
package com.melderio.cyvonex.engine.schedule.di;

import com.melderio.cyvonex.engine.schedule.data.datasources.CalendarRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata is empty, so the binding is unscoped and each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProvideCalendarDataSourceFactory implements Provider<CalendarRemoteDataSource> {
  private final ScheduleModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ScheduleModule_ProvideCalendarDataSourceFactory(ScheduleModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CalendarRemoteDataSource get() {
    return provideCalendarDataSource(module, apiServiceProvider.get());
  }

  public static ScheduleModule_ProvideCalendarDataSourceFactory create(ScheduleModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ScheduleModule_ProvideCalendarDataSourceFactory(module, apiServiceProvider);
  }

  public static CalendarRemoteDataSource provideCalendarDataSource(ScheduleModule instance,
      ApiService apiService) {
    // A null result from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarDataSource(apiService));
  }
}
