/*
 * Dagger-generated provider for KeyModule's key string. create always returns one shared,
 * stateless instance held in InstanceHolder, and get simply delegates to provide.
 */
package com.melderio.cyvonex.engine.course_detail.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ClassDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ClassDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, because a value from a @Provides method may not be null.
    return Preconditions.checkNotNullFromProvides(ClassDetailViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ClassDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
