/*
 * Dagger factory that gets the ClassCancelService from
 * CourseDetailModule.provideClassCancelRestService and needs no other dependency.
 */
package com.melderio.cyvonex.engine.course_detail.di;

import com.melderio.cyvonex.engine.course_detail.services.ClassCancelService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here as metadata. get() itself calls the module method
 * again on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CourseDetailModule_ProvideClassCancelRestServiceFactory implements Provider<ClassCancelService> {
  private final CourseDetailModule module;

  public CourseDetailModule_ProvideClassCancelRestServiceFactory(CourseDetailModule module) {
    this.module = module;
  }

  @Override
  public ClassCancelService get() {
    return provideClassCancelRestService(module);
  }

  public static CourseDetailModule_ProvideClassCancelRestServiceFactory create(CourseDetailModule module) {
    return new CourseDetailModule_ProvideClassCancelRestServiceFactory(module);
  }

  public static ClassCancelService provideClassCancelRestService(CourseDetailModule module) {
    // A null return from the module becomes a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideClassCancelRestService());
  }
}
