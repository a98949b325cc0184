/*
 * Dagger factory that builds the ClassCancelRepository by passing a ClassCancelDataSource from its
 * provider to CourseDetailModule.providerClassCancelRepository. Its input is the same type that
 * the data source factory produces.
 */
package com.melderio.cyvonex.engine.course_detail.di;

import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository;
import com.melderio.cyvonex.engine.course_detail.data.datasource.ClassCancelDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, per its empty ScopeMetadata. Nothing is cached here, so each get() asks the data
 * source provider and the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseDetailModule_ProviderClassCancelRepositoryFactory                     implements Provider<ClassCancelRepository> {
  private final CourseDetailModule module;

  private final Provider<ClassCancelDataSource> dataSourceProvider;

  public CourseDetailModule_ProviderClassCancelRepositoryFactory(CourseDetailModule module,
                                                                                 Provider<ClassCancelDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ClassCancelRepository get() {
    // The data source is obtained first and then passed straight to the module method.
    return providerClassCancelRepository(module, dataSourceProvider.get());
  }

  public static CourseDetailModule_ProviderClassCancelRepositoryFactory create(CourseDetailModule module,
                                                                               Provider<ClassCancelDataSource> dataSourceProvider) {
    return new CourseDetailModule_ProviderClassCancelRepositoryFactory(module, dataSourceProvider);
  }

  /**
   * A static entry point that works without a factory instance. It rejects a null from the module
   * with a NullPointerException.
   */
  public static ClassCancelRepository providerClassCancelRepository(CourseDetailModule module,
                                                                    ClassCancelDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(module.providerClassCancelRepository(dataSource));
  }
}
