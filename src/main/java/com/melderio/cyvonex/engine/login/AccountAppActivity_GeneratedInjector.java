package com.melderio.cyvonex.engine.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = AccountAppActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountAppActivity_GeneratedInjector {
  void injectAccountAppActivity(AccountAppActivity accountAppActivity);
}
