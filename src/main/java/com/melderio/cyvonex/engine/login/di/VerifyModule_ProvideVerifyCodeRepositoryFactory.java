/*
 * Dagger factory that supplies a VerifyCodeRepository. It asks the gateway API provider for a
 * GatewayServiceApi and passes it to VerifyModule.provideVerifyCodeRepository. No scope is
 * recorded in the metadata, and get caches nothing: every call goes back to the module. The static
 * provide method rejects a null result from the module.
 */
package com.melderio.cyvonex.engine.login.di;

import com.melderio.cyvonex.engine.login.api.GatewayServiceApi;
import com.melderio.cyvonex.engine.login.data.VerifyCodeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyModule_ProvideVerifyCodeRepositoryFactory implements Provider<VerifyCodeRepository> {
  private final VerifyModule module;

  private final Provider<GatewayServiceApi> gatewayServiceApiProvider;

  public VerifyModule_ProvideVerifyCodeRepositoryFactory(VerifyModule module,
      Provider<GatewayServiceApi> gatewayServiceApiProvider) {
    this.module = module;
    this.gatewayServiceApiProvider = gatewayServiceApiProvider;
  }

  @Override
  public VerifyCodeRepository get() {
    // The API provider is asked on every get, so whether the same GatewayServiceApi is reused
    // depends on that provider.
    return provideVerifyCodeRepository(module, gatewayServiceApiProvider.get());
  }

  public static VerifyModule_ProvideVerifyCodeRepositoryFactory create(VerifyModule module,
      Provider<GatewayServiceApi> gatewayServiceApiProvider) {
    return new VerifyModule_ProvideVerifyCodeRepositoryFactory(module, gatewayServiceApiProvider);
  }

  public static VerifyCodeRepository provideVerifyCodeRepository(VerifyModule instance,
      GatewayServiceApi gatewayServiceApi) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyCodeRepository(gatewayServiceApi));
  }
}
