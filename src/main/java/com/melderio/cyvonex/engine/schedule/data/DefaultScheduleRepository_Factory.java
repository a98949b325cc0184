/*
 * Dagger factory for DefaultScheduleRepository, whose constructor needs two dependencies: get()
 * resolves a ScheduleRemoteDataSource and an ApiService from their providers and passes both to
 * newInstance.
 */
package com.melderio.cyvonex.engine.schedule.data;

import com.melderio.cyvonex.engine.schedule.data.datasources.ScheduleRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultScheduleRepository_Factory implements Provider<DefaultScheduleRepository> {
  private final Provider<ScheduleRemoteDataSource> dataSourceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DefaultScheduleRepository_Factory(Provider<ScheduleRemoteDataSource> dataSourceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DefaultScheduleRepository get() {
    // The arguments are resolved in constructor order, data source first and then API service, and
    // every call yields a fresh repository; whether the dependencies are shared is decided by
    // their providers.
    return newInstance(dataSourceProvider.get(), apiServiceProvider.get());
  }

  public static DefaultScheduleRepository_Factory create(
      Provider<ScheduleRemoteDataSource> dataSourceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DefaultScheduleRepository_Factory(dataSourceProvider, apiServiceProvider);
  }

  /**
   * Builds the repository directly from dependencies the caller already holds, without going
   * through any provider.
   */
  public static DefaultScheduleRepository newInstance(ScheduleRemoteDataSource dataSource,
      ApiService apiService) {
    return new DefaultScheduleRepository(dataSource, apiService);
  }
}
