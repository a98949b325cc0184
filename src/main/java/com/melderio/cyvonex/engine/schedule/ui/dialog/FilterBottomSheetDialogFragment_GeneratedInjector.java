package com.melderio.cyvonex.engine.schedule.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import y9.FragmentComponentMarker;

@OriginatingElement(
    topLevelClass = FilterBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponentMarker.class)
public interface FilterBottomSheetDialogFragment_GeneratedInjector {
  void injectFilterBottomSheetDialogFragment(FilterBottomSheetDialogFragment filterBottomSheetDialogFragment);
}
