/*
 * Dagger factory that builds a ChildrenInfoRepository. get resolves a ChildrenInfoRemoteSource
 * from the stored provider on every call and passes it to newInstance, which calls the
 * constructor, so each get returns a new repository.
 */
package com.melderio.cyvonex.engine.children.data;

import com.melderio.cyvonex.engine.children.data.datasources.ChildrenInfoRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildrenInfoRepository_Factory implements Provider {
  private final Provider<ChildrenInfoRemoteSource> remoteSourceProvider;

  public ChildrenInfoRepository_Factory(Provider<ChildrenInfoRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ChildrenInfoRepository get() {
    return newInstance(remoteSourceProvider.get());
  }

  /**
   * create only wraps the provider and resolves nothing; the remote source is first requested when
   * get runs.
   */
  public static ChildrenInfoRepository_Factory create(
      Provider<ChildrenInfoRemoteSource> remoteSourceProvider) {
    return new ChildrenInfoRepository_Factory(remoteSourceProvider);
  }

  public static ChildrenInfoRepository newInstance(ChildrenInfoRemoteSource remoteSource) {
    return new ChildrenInfoRepository(remoteSource);
  }
}
