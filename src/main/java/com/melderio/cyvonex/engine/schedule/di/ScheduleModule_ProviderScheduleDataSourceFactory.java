/*
 * Produces a ScheduleRemoteDataSource by passing an ApiService, obtained from the injected
 * provider at get() time, to ScheduleModule.providerScheduleDataSource. The static
 * providerScheduleDataSource lets callers that already hold an ApiService skip the provider and
 * call the module directly with the same null check.
 */
package com.melderio.cyvonex.engine.schedule.di;

import com.melderio.cyvonex.engine.schedule.data.datasources.ScheduleRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped binding, so each get() asks the provider for an ApiService and calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProviderScheduleDataSourceFactory implements Provider<ScheduleRemoteDataSource> {
  private final ScheduleModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ScheduleModule_ProviderScheduleDataSourceFactory(ScheduleModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ScheduleRemoteDataSource get() {
    return providerScheduleDataSource(module, apiServiceProvider.get());
  }

  public static ScheduleModule_ProviderScheduleDataSourceFactory create(ScheduleModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ScheduleModule_ProviderScheduleDataSourceFactory(module, apiServiceProvider);
  }

  public static ScheduleRemoteDataSource providerScheduleDataSource(ScheduleModule instance,
      ApiService apiService) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerScheduleDataSource(apiService));
  }
}
