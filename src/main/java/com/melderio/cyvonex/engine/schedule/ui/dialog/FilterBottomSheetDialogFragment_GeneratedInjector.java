/*
 * Declares the Hilt entry point that injects FilterBottomSheetDialogFragment from the fragment
 * component. Hilt_FilterBottomSheetDialogFragment.inject casts its component to this interface and
 * calls its one method.
 */
package com.melderio.cyvonex.engine.schedule.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = FilterBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FilterBottomSheetDialogFragment_GeneratedInjector {
  void injectFilterBottomSheetDialogFragment(FilterBottomSheetDialogFragment filterBottomSheetDialogFragment);
}
