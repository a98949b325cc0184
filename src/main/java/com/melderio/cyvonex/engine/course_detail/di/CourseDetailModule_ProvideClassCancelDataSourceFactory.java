/*
 * Dagger factory that builds a ClassCancelDataSource by passing a ClassCancelService from its
 * provider to CourseDetailModule.provideClassCancelDataSource.
 */
package com.melderio.cyvonex.engine.course_detail.di;

import com.melderio.cyvonex.engine.course_detail.data.datasource.ClassCancelDataSource;
import com.melderio.cyvonex.engine.course_detail.services.ClassCancelService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks the binding as unscoped. This class keeps no cached instance, so
 * every get() fetches a service and asks the module for a new result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseDetailModule_ProvideClassCancelDataSourceFactory implements Provider<ClassCancelDataSource> {
  private final CourseDetailModule module;

  private final Provider<ClassCancelService> apiServiceProvider;

  public CourseDetailModule_ProvideClassCancelDataSourceFactory(CourseDetailModule module,
                                                                Provider<ClassCancelService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClassCancelDataSource get() {
    // The service is resolved before the module method runs, so any failure in building the
    // service surfaces here first.
    return provideClassCancelDataSource(module, apiServiceProvider.get());
  }

  public static CourseDetailModule_ProvideClassCancelDataSourceFactory create(CourseDetailModule module,
                                                                             Provider<ClassCancelService> apiServiceProvider) {
    return new CourseDetailModule_ProvideClassCancelDataSourceFactory(module, apiServiceProvider);
  }

  public static ClassCancelDataSource provideClassCancelDataSource(CourseDetailModule module,
                                                                   ClassCancelService apiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideClassCancelDataSource(apiService));
  }
}
