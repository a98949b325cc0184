/*
 * Dagger factory for StudentRemoteDataSource: get() pulls an ApiService from the injected provider
 * and passes it to newInstance, which calls the constructor.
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
public final class StudentRemoteDataSource_Factory implements Provider<StudentRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public StudentRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StudentRemoteDataSource get() {
    // A new data source is built on each call; whether the underlying ApiService is reused depends
    // on its provider.
    return newInstance(apiServiceProvider.get());
  }

  public static StudentRemoteDataSource_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new StudentRemoteDataSource_Factory(apiServiceProvider);
  }

  public static StudentRemoteDataSource newInstance(ApiService apiService) {
    return new StudentRemoteDataSource(apiService);
  }
}
