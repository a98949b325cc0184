/*
 * Hilt entry point installed in ActivityComponent; Hilt_PhoneCourseDetailActivity.inject casts the
 * activity component to it to fill PhoneCourseDetailActivity's injected members.
 */
package com.melderio.cyvonex.engine.course_detail.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(topLevelClass = PhoneCourseDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhoneCourseDetailActivity_GeneratedInjector {
  void injectPhoneCourseDetailActivity(PhoneCourseDetailActivity phoneCourseDetailActivity);
}
