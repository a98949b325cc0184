/*
 * Produces a StudentRepository by taking a StudentRemoteDataSource from its provider and passing
 * it to ScheduleModule.provideStudentRepository. The data source is fetched on each get(), so the
 * repository receives whatever the provider hands out at that moment.
 */
package com.melderio.cyvonex.engine.schedule.di;

import com.melderio.cyvonex.engine.schedule.data.StudentRepository;
import com.melderio.cyvonex.engine.schedule.data.datasources.StudentRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so repeated get() calls each run the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProvideStudentRepositoryFactory implements Provider<StudentRepository> {
  private final ScheduleModule module;

  private final Provider<StudentRemoteDataSource> dataSourceProvider;

  public ScheduleModule_ProvideStudentRepositoryFactory(ScheduleModule module,
      Provider<StudentRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StudentRepository get() {
    // The data source is resolved first, and any exception from its provider propagates without
    // the module being called.
    return provideStudentRepository(module, dataSourceProvider.get());
  }

  public static ScheduleModule_ProvideStudentRepositoryFactory create(ScheduleModule module,
      Provider<StudentRemoteDataSource> dataSourceProvider) {
    return new ScheduleModule_ProvideStudentRepositoryFactory(module, dataSourceProvider);
  }

  public static StudentRepository provideStudentRepository(ScheduleModule instance,
      StudentRemoteDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideStudentRepository(dataSource));
  }
}
