/*
 * Entry point installed in Hilt's activity component; Hilt_SelectVerifyCodeMethodActivity casts
 * its component to this type and calls the single method to fill in the activity's injected
 * fields.
 */
package com.melderio.cyvonex.engine.login.verify;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = SelectVerifyCodeMethodActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectVerifyCodeMethodActivity_GeneratedInjector {
  void injectSelectVerifyCodeMethodActivity(SelectVerifyCodeMethodActivity selectVerifyCodeMethodActivity);
}
