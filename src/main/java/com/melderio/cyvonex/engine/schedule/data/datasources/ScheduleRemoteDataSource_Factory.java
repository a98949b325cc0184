/*
 * Dagger factory for ScheduleRemoteDataSource: get() resolves an ApiService from its provider and
 * newInstance wraps it in a freshly constructed data source.
 */
package com.melderio.cyvonex.engine.schedule.data.datasources;

import com.melderio.cyvonex.engine.schedule.data.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleRemoteDataSource_Factory implements Provider<ScheduleRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public ScheduleRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ScheduleRemoteDataSource get() {
    // No caching happens here, so each call yields a distinct data source; whether the ApiService
    // is shared is decided by its provider.
    return newInstance(apiServiceProvider.get());
  }

  public static ScheduleRemoteDataSource_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new ScheduleRemoteDataSource_Factory(apiServiceProvider);
  }

  public static ScheduleRemoteDataSource newInstance(ApiService apiService) {
    return new ScheduleRemoteDataSource(apiService);
  }
}
