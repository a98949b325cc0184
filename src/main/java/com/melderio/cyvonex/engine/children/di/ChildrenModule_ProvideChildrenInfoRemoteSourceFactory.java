/*
 * Dagger factory that builds a ChildrenInfoRemoteSource. It pulls a ChildrenInfoService and a
 * ChildrenInfoWebHubService from their providers and hands both to the module's
 * provideChildrenInfoRemoteSource. Unlike the service factories, its scope metadata is empty.
 */
package com.melderio.cyvonex.engine.children.di;

import com.melderio.cyvonex.engine.children.api.ChildrenInfoService;
import com.melderio.cyvonex.engine.children.api.ChildrenInfoWebHubService;
import com.melderio.cyvonex.engine.children.data.datasources.ChildrenInfoRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChildrenModule_ProvideChildrenInfoRemoteSourceFactory implements Provider<ChildrenInfoRemoteSource> {
  private final ChildrenModule module;

  private final Provider<ChildrenInfoService> serviceProvider;

  private final Provider<ChildrenInfoWebHubService> webHubServiceProvider;

  public ChildrenModule_ProvideChildrenInfoRemoteSourceFactory(ChildrenModule module,
      Provider<ChildrenInfoService> serviceProvider,
      Provider<ChildrenInfoWebHubService> webHubServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.webHubServiceProvider = webHubServiceProvider;
  }

  @Override
  public ChildrenInfoRemoteSource get() {
    // Each call resolves both providers, the service first and then the web hub service, and asks
    // the module for a fresh result. No value is kept in this factory.
    return provideChildrenInfoRemoteSource(module, serviceProvider.get(), webHubServiceProvider.get());
  }

  public static ChildrenModule_ProvideChildrenInfoRemoteSourceFactory create(
      ChildrenModule module, Provider<ChildrenInfoService> serviceProvider,
      Provider<ChildrenInfoWebHubService> webHubServiceProvider) {
    return new ChildrenModule_ProvideChildrenInfoRemoteSourceFactory(module, serviceProvider, webHubServiceProvider);
  }

  public static ChildrenInfoRemoteSource provideChildrenInfoRemoteSource(ChildrenModule instance,
      ChildrenInfoService service, ChildrenInfoWebHubService webHubService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideChildrenInfoRemoteSource(service, webHubService));
  }
}
