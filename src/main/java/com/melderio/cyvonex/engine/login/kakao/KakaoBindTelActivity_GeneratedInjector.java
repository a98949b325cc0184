package com.melderio.cyvonex.engine.login.kakao;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = KakaoBindTelActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KakaoBindTelActivity_GeneratedInjector {
  void injectKakaoBindTelActivity(KakaoBindTelActivity kakaoBindTelActivity);
}
