/*
 * Produces a StudentRemoteDataSource: get() fetches an ApiService from apiServiceProvider and
 * hands it to ScheduleModule.providerStudentDataSource, and create() is the static way to build
 * the factory from a module and that provider. Nothing is resolved at construction; only the two
 * references are stored.
 */
package com.melderio.cyvonex.engine.schedule.di;

import com.melderio.cyvonex.engine.schedule.data.datasources.StudentRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks the binding unscoped, so each get() repeats the whole chain.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProviderStudentDataSourceFactory implements Provider<StudentRemoteDataSource> {
  private final ScheduleModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ScheduleModule_ProviderStudentDataSourceFactory(ScheduleModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StudentRemoteDataSource get() {
    return providerStudentDataSource(module, apiServiceProvider.get());
  }

  public static ScheduleModule_ProviderStudentDataSourceFactory create(ScheduleModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ScheduleModule_ProviderStudentDataSourceFactory(module, apiServiceProvider);
  }

  public static StudentRemoteDataSource providerStudentDataSource(ScheduleModule instance,
      ApiService apiService) {
    // The module's result is checked, and a null fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerStudentDataSource(apiService));
  }
}
