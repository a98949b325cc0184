package com.melderio.cyvonex.engine.login.verify;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import y9.c_2;

@OriginatingElement(
    topLevelClass = VerifyCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(c_2.class)
public interface VerifyCodeFragment_GeneratedInjector {
  void injectVerifyCodeFragment(VerifyCodeFragment verifyCodeFragment);
}
