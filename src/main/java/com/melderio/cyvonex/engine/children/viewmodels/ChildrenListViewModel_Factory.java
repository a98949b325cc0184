/*
 * Dagger provider that builds a ChildrenListViewModel from a ChildrenInfoRepository. get asks
 * repoProvider for a repository on every call and passes it to newInstance, so each get yields a
 * new view model.
 */
package com.melderio.cyvonex.engine.children.viewmodels;

import com.melderio.cyvonex.engine.children.data.ChildrenInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildrenListViewModel_Factory implements Provider<ChildrenListViewModel> {
  private final Provider<ChildrenInfoRepository> repoProvider;

  public ChildrenListViewModel_Factory(Provider<ChildrenInfoRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChildrenListViewModel get() {
    return newInstance(repoProvider.get());
  }

  /**
   * The static create wraps a repository provider in a new factory.
   */
  public static ChildrenListViewModel_Factory create(
      Provider<ChildrenInfoRepository> repoProvider) {
    return new ChildrenListViewModel_Factory(repoProvider);
  }

  /**
   * Constructs directly from a repository already in hand, without going through any provider.
   */
  public static ChildrenListViewModel newInstance(ChildrenInfoRepository repo) {
    return new ChildrenListViewModel(repo);
  }
}
