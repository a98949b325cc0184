/*
 * Declares the injection entry point that the generated activity component implements.
 * `Hilt_PhoneHomeActivity.inject()` casts the component to it and injects the activity.
 */
package com.melderio.cyvonex.engine.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PhoneHomeActivity.class
)
public interface PhoneHomeActivity_GeneratedInjector {
  /**
   * Called at most once per activity, guarded by the base class's `injected` flag.
   */
  void injectPhoneHomeActivity(PhoneHomeActivity phoneHomeActivity);
}
