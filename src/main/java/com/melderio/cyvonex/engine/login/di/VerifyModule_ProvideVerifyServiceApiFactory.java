/*
 * Dagger factory handing out the GatewayServiceApi built by VerifyModule.provideVerifyServiceApi,
 * rejecting a null result. The Singleton scope is only recorded in the metadata: get itself caches
 * nothing and calls the module each time.
 */
package com.melderio.cyvonex.engine.login.di;

import com.melderio.cyvonex.engine.login.api.GatewayServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VerifyModule_ProvideVerifyServiceApiFactory implements Provider<GatewayServiceApi> {
  private final VerifyModule module;

  public VerifyModule_ProvideVerifyServiceApiFactory(VerifyModule module) {
    this.module = module;
  }

  @Override
  public GatewayServiceApi get() {
    return provideVerifyServiceApi(module);
  }

  public static VerifyModule_ProvideVerifyServiceApiFactory create(VerifyModule module) {
    return new VerifyModule_ProvideVerifyServiceApiFactory(module);
  }

  public static GatewayServiceApi provideVerifyServiceApi(VerifyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyServiceApi());
  }
}
