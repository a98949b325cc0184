/*
 * Dagger factory that asks the module for a ChildrenInfoService. It takes no dependencies, and its
 * metadata records the javax.inject.Singleton scope.
 */
package com.melderio.cyvonex.engine.children.di;

import com.melderio.cyvonex.engine.children.api.ChildrenInfoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ChildrenModule_ProviderChildrenInfoServiceFactory implements Provider<ChildrenInfoService> {
  private final ChildrenModule module;

  public ChildrenModule_ProviderChildrenInfoServiceFactory(ChildrenModule module) {
    this.module = module;
  }

  @Override
  public ChildrenInfoService get() {
    // The factory itself keeps nothing, so each get calls the module again. The singleton scope
    // appears only as metadata on this class.
    return providerChildrenInfoService(module);
  }

  public static ChildrenModule_ProviderChildrenInfoServiceFactory create(ChildrenModule module) {
    return new ChildrenModule_ProviderChildrenInfoServiceFactory(module);
  }

  public static ChildrenInfoService providerChildrenInfoService(ChildrenModule instance) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerChildrenInfoService());
  }
}
