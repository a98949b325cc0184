/*
 * Dagger factory that supplies DefaultStudentRepository objects: get() asks the injected provider
 * for a StudentRemoteDataSource and passes it to newInstance, which invokes the constructor.
 */
package com.melderio.cyvonex.engine.schedule.data;

import com.melderio.cyvonex.engine.schedule.data.datasources.StudentRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultStudentRepository_Factory implements Provider<DefaultStudentRepository> {
  private final Provider<StudentRemoteDataSource> dataSourceProvider;

  public DefaultStudentRepository_Factory(Provider<StudentRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DefaultStudentRepository get() {
    // No instance is kept here, so each call builds a new repository; whether the data source is
    // shared depends on that provider.
    return newInstance(dataSourceProvider.get());
  }

  public static DefaultStudentRepository_Factory create(
      Provider<StudentRemoteDataSource> dataSourceProvider) {
    return new DefaultStudentRepository_Factory(dataSourceProvider);
  }

  public static DefaultStudentRepository newInstance(StudentRemoteDataSource dataSource) {
    return new DefaultStudentRepository(dataSource);
  }
}
