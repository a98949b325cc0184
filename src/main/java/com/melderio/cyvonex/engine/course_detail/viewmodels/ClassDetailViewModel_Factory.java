/*
 * Dagger-generated provider that builds a ClassDetailViewModel from a ClassCancelRepository. The
 * static create and newInstance methods let generated components build either the factory or the
 * view model directly.
 */
package com.melderio.cyvonex.engine.course_detail.viewmodels;

import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClassDetailViewModel_Factory implements Provider {
  private final Provider<ClassCancelRepository> classCancelRepoProvider;

  public ClassDetailViewModel_Factory(Provider<ClassCancelRepository> classCancelRepoProvider) {
    this.classCancelRepoProvider = classCancelRepoProvider;
  }

  @Override
  public ClassDetailViewModel get() {
    // Asks the injected provider for a repository on every get, so whether instances are shared
    // depends on that provider's scope.
    return newInstance(classCancelRepoProvider.get());
  }

  public static ClassDetailViewModel_Factory create(
      Provider<ClassCancelRepository> classCancelRepoProvider) {
    return new ClassDetailViewModel_Factory(classCancelRepoProvider);
  }

  public static ClassDetailViewModel newInstance(ClassCancelRepository classCancelRepo) {
    return new ClassDetailViewModel(classCancelRepo);
  }
}
