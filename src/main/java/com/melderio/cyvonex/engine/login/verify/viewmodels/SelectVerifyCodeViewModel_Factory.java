/*
 * Dagger provider that builds a new SelectVerifyCodeViewModel on every get and caches no instance.
 * On each call it pulls a VerifyCodeRepository from the provider it was given. create wraps a
 * repository provider, and newInstance builds the model directly from an existing repository.
 */
package com.melderio.cyvonex.engine.login.verify.viewmodels;

import com.melderio.cyvonex.engine.login.data.VerifyCodeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectVerifyCodeViewModel_Factory implements Provider {
  /**
   * Kept as a provider, so the repository is resolved at each get and not when the factory is
   * built.
   */
  private final Provider<VerifyCodeRepository> repositoryProvider;

  public SelectVerifyCodeViewModel_Factory(Provider<VerifyCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectVerifyCodeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SelectVerifyCodeViewModel_Factory create(
      Provider<VerifyCodeRepository> repositoryProvider) {
    return new SelectVerifyCodeViewModel_Factory(repositoryProvider);
  }

  public static SelectVerifyCodeViewModel newInstance(VerifyCodeRepository repository) {
    return new SelectVerifyCodeViewModel(repository);
  }
}
