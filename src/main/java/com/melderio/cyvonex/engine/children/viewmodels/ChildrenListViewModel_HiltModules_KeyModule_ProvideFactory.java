/*
 * Dagger factory for KeyModule.provide: get and the static provide both return the
 * ChildrenListViewModel key string. Preconditions.checkNotNullFromProvides would throw if the
 * module ever returned null. create hands out one shared instance held in InstanceHolder, which
 * the JVM initializes on first access.
 */
package com.melderio.cyvonex.engine.children.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChildrenListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChildrenListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChildrenListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ChildrenListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChildrenListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
