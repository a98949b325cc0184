/*
 * Produces a ScheduleRepository from two dependencies, a ScheduleRemoteDataSource and an
 * ApiService, each pulled from its own provider and passed to
 * ScheduleModule.provideScheduleRepository. Both providers are stored at construction but only
 * queried when get() runs.
 */
package com.melderio.cyvonex.engine.schedule.di;

import com.melderio.cyvonex.engine.schedule.data.ScheduleRepository;
import com.melderio.cyvonex.engine.schedule.data.datasources.ScheduleRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: every get() queries both providers and calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProvideScheduleRepositoryFactory implements Provider<ScheduleRepository> {
  private final ScheduleModule module;

  private final Provider<ScheduleRemoteDataSource> dataSourceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ScheduleModule_ProvideScheduleRepositoryFactory(ScheduleModule module,
      Provider<ScheduleRemoteDataSource> dataSourceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ScheduleRepository get() {
    // Java evaluates arguments left to right, so the data source is resolved before the
    // ApiService; if the first get() throws, the second provider is never queried.
    return provideScheduleRepository(module, dataSourceProvider.get(), apiServiceProvider.get());
  }

  public static ScheduleModule_ProvideScheduleRepositoryFactory create(ScheduleModule module,
      Provider<ScheduleRemoteDataSource> dataSourceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ScheduleModule_ProvideScheduleRepositoryFactory(module, dataSourceProvider, apiServiceProvider);
  }

  public static ScheduleRepository provideScheduleRepository(ScheduleModule instance,
      ScheduleRemoteDataSource dataSource, ApiService apiService) {
    // A null from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(dataSource, apiService));
  }
}
