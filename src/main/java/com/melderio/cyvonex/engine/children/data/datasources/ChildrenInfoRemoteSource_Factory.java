/*
 * Dagger factory for ChildrenInfoRemoteSource. It holds providers for a ChildrenInfoService and a
 * ChildrenInfoWebHubService, and on each get it resolves both and hands them to the constructor
 * through newInstance.
 */
package com.melderio.cyvonex.engine.children.data.datasources;

import com.melderio.cyvonex.engine.children.api.ChildrenInfoService;
import com.melderio.cyvonex.engine.children.api.ChildrenInfoWebHubService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildrenInfoRemoteSource_Factory implements Provider {
  private final Provider<ChildrenInfoService> childrenInfoServiceProvider;

  private final Provider<ChildrenInfoWebHubService> webHubServiceProvider;

  public ChildrenInfoRemoteSource_Factory(
      Provider<ChildrenInfoService> childrenInfoServiceProvider,
      Provider<ChildrenInfoWebHubService> webHubServiceProvider) {
    this.childrenInfoServiceProvider = childrenInfoServiceProvider;
    this.webHubServiceProvider = webHubServiceProvider;
  }

  @Override
  public ChildrenInfoRemoteSource get() {
    // Both providers are asked for an instance every time get runs, in constructor argument order,
    // and this factory caches nothing.
    return newInstance(childrenInfoServiceProvider.get(), webHubServiceProvider.get());
  }

  public static ChildrenInfoRemoteSource_Factory create(
      Provider<ChildrenInfoService> childrenInfoServiceProvider,
      Provider<ChildrenInfoWebHubService> webHubServiceProvider) {
    return new ChildrenInfoRemoteSource_Factory(childrenInfoServiceProvider, webHubServiceProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller that holds instances rather than providers
   * can build a remote source without creating a factory.
   */
  public static ChildrenInfoRemoteSource newInstance(
      ChildrenInfoService childrenInfoService, ChildrenInfoWebHubService webHubService) {
    return new ChildrenInfoRemoteSource(childrenInfoService, webHubService);
  }
}
