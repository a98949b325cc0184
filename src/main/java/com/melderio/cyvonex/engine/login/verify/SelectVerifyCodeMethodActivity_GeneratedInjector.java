package com.melderio.cyvonex.engine.login.verify;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import y9.a_2;

@OriginatingElement(
    topLevelClass = SelectVerifyCodeMethodActivity.class
)
@GeneratedEntryPoint
@InstallIn(a_2.class)
public interface SelectVerifyCodeMethodActivity_GeneratedInjector {
  void injectSelectVerifyCodeMethodActivity(SelectVerifyCodeMethodActivity selectVerifyCodeMethodActivity);
}
