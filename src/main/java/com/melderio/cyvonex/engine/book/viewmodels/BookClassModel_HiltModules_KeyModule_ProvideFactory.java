/*
 * Provider that returns the BookClassModel key string taken from KeyModule. It holds no state, so
 * one instance is shared through InstanceHolder, and each call checks that the string is not null.
 */
package com.melderio.cyvonex.engine.book.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookClassModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    // Recomputed on each call; the module returns a constant, so the result is always the same.
    return provide();
  }

  public static BookClassModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared singleton and never a new object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the module would throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BookClassModel_HiltModules.KeyModule.provide());
  }

  // The singleton is built when this holder class is first loaded.
  public static final class InstanceHolder {
    private static final BookClassModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookClassModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
