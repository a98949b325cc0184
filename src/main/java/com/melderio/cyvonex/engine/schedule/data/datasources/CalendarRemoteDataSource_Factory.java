/*
 * Dagger factory for CalendarRemoteDataSource: get() obtains an ApiService from the injected
 * provider and wraps it in a new data source through newInstance.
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
public final class CalendarRemoteDataSource_Factory implements Provider<CalendarRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public CalendarRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CalendarRemoteDataSource get() {
    // Every call constructs a new data source; whether the ApiService is reused across calls is up
    // to its provider.
    return newInstance(apiServiceProvider.get());
  }

  public static CalendarRemoteDataSource_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new CalendarRemoteDataSource_Factory(apiServiceProvider);
  }

  public static CalendarRemoteDataSource newInstance(ApiService apiService) {
    return new CalendarRemoteDataSource(apiService);
  }
}
