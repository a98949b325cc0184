/*
 * Supplies VerifyCodeRepositoryImpl instances for dependency injection. It holds a Provider of
 * GatewayServiceApi, and on each get() it asks that provider for a service and passes it to the
 * repository constructor.
 */
package com.melderio.cyvonex.engine.login.data;

import com.melderio.cyvonex.engine.login.api.GatewayServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyCodeRepositoryImpl_Factory implements Provider<VerifyCodeRepositoryImpl> {
  private final Provider<GatewayServiceApi> verifyServiceProvider;

  public VerifyCodeRepositoryImpl_Factory(Provider<GatewayServiceApi> verifyServiceProvider) {
    this.verifyServiceProvider = verifyServiceProvider;
  }

  @Override
  public VerifyCodeRepositoryImpl get() {
    // A new repository is built on every call; whether the same service is reused depends only on
    // the wrapped provider.
    return newInstance(verifyServiceProvider.get());
  }

  public static VerifyCodeRepositoryImpl_Factory create(
      Provider<GatewayServiceApi> verifyServiceProvider) {
    return new VerifyCodeRepositoryImpl_Factory(verifyServiceProvider);
  }

  /**
   * Builds a repository from a service that is already resolved, without going through a provider.
   */
  public static VerifyCodeRepositoryImpl newInstance(GatewayServiceApi verifyService) {
    return new VerifyCodeRepositoryImpl(verifyService);
  }
}
