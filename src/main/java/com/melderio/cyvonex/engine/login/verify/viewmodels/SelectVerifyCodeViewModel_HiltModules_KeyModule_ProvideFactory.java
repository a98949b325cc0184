/*
 * Provider for KeyModule's key string. create returns one shared instance kept in a holder class,
 * and get and provide both return KeyModule.provide's value after a non-null check. No other state
 * is kept.
 */
package com.melderio.cyvonex.engine.login.verify.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectVerifyCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SelectVerifyCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so callers never get a null key.
    return Preconditions.checkNotNullFromProvides(SelectVerifyCodeViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the instance is built when InstanceHolder is first accessed, and the class's
     * initialization makes this thread-safe.
     */
    private static final SelectVerifyCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectVerifyCodeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
