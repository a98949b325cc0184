package com.melderio.cyvonex.engine.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = StudyAccountActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StudyAccountActivity_GeneratedInjector {
  void injectStudyAccountActivity(StudyAccountActivity studyAccountActivity);
}
