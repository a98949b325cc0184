/*
 * Dagger factory that asks the module for a ChildrenInfoWebHubService, with no inputs besides the
 * module. Its metadata records the javax.inject.Singleton scope.
 */
package com.melderio.cyvonex.engine.children.di;

import com.melderio.cyvonex.engine.children.api.ChildrenInfoWebHubService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ChildrenModule_ProviderChildrenInfoWebHubServiceFactory implements Provider<ChildrenInfoWebHubService> {
  private final ChildrenModule module;

  public ChildrenModule_ProviderChildrenInfoWebHubServiceFactory(ChildrenModule module) {
    this.module = module;
  }

  @Override
  public ChildrenInfoWebHubService get() {
    // No result is cached here, so each call reaches the module's
    // providerChildrenInfoWebHubService again.
    return providerChildrenInfoWebHubService(module);
  }

  public static ChildrenModule_ProviderChildrenInfoWebHubServiceFactory create(
      ChildrenModule module) {
    return new ChildrenModule_ProviderChildrenInfoWebHubServiceFactory(module);
  }

  public static ChildrenInfoWebHubService providerChildrenInfoWebHubService(
      ChildrenModule instance) {
    // A null from the module throws NullPointerException through checkNotNullFromProvides, so
    // callers always receive a service object.
    return Preconditions.checkNotNullFromProvides(instance.providerChildrenInfoWebHubService());
  }
}
