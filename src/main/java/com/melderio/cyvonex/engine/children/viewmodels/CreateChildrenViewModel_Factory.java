/*
 * Dagger provider that builds a CreateChildrenViewModel from a ChildrenInfoRepository. Every get
 * pulls a repository from repositoryProvider and hands it to newInstance, so each call returns a
 * new view model rather than a cached one.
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
public final class CreateChildrenViewModel_Factory implements Provider<CreateChildrenViewModel> {
  private final Provider<ChildrenInfoRepository> repositoryProvider;

  public CreateChildrenViewModel_Factory(Provider<ChildrenInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateChildrenViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * The static create wraps the given repository provider in a new factory.
   */
  public static CreateChildrenViewModel_Factory create(
      Provider<ChildrenInfoRepository> repositoryProvider) {
    return new CreateChildrenViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs directly from an existing repository, for callers that already hold one.
   */
  public static CreateChildrenViewModel newInstance(ChildrenInfoRepository repository) {
    return new CreateChildrenViewModel(repository);
  }
}
