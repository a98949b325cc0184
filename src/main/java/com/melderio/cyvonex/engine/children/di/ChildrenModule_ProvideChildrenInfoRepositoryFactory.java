/*
 * Dagger factory that builds a ChildrenInfoRepository by resolving a ChildrenInfoRemoteSource
 * provider and passing the result to the module's provideChildrenInfoRepository. It carries no
 * scope metadata.
 */
package com.melderio.cyvonex.engine.children.di;

import com.melderio.cyvonex.engine.children.data.ChildrenInfoRepository;
import com.melderio.cyvonex.engine.children.data.datasources.ChildrenInfoRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChildrenModule_ProvideChildrenInfoRepositoryFactory implements Provider<ChildrenInfoRepository> {
  private final ChildrenModule module;

  private final Provider<ChildrenInfoRemoteSource> dataSourceProvider;

  public ChildrenModule_ProvideChildrenInfoRepositoryFactory(ChildrenModule module,
      Provider<ChildrenInfoRemoteSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChildrenInfoRepository get() {
    // The data source is fetched on every get, and each call goes back to the module. Any caching
    // depends on the provider passed in.
    return provideChildrenInfoRepository(module, dataSourceProvider.get());
  }

  public static ChildrenModule_ProvideChildrenInfoRepositoryFactory create(
      ChildrenModule module, Provider<ChildrenInfoRemoteSource> dataSourceProvider) {
    return new ChildrenModule_ProvideChildrenInfoRepositoryFactory(module, dataSourceProvider);
  }

  public static ChildrenInfoRepository provideChildrenInfoRepository(ChildrenModule instance,
      ChildrenInfoRemoteSource dataSource) {
    // A null return from the module becomes a NullPointerException here, not a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideChildrenInfoRepository(dataSource));
  }
}
