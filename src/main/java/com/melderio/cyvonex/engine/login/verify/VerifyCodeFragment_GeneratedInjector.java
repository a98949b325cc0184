/*
 * Entry point in Hilt's fragment component; its single method lets the component fill in the
 * injected fields of a VerifyCodeFragment.
 */
package com.melderio.cyvonex.engine.login.verify;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = VerifyCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerifyCodeFragment_GeneratedInjector {
  void injectVerifyCodeFragment(VerifyCodeFragment verifyCodeFragment);
}
