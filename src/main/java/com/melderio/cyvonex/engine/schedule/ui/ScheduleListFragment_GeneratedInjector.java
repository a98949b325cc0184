/*
 * Hilt entry point, installed in FragmentComponent, that exposes member injection for
 * ScheduleListFragment.
 */
package com.melderio.cyvonex.engine.schedule.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = ScheduleListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleListFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from fragment-component bindings.
   */
  void injectScheduleListFragment(ScheduleListFragment scheduleListFragment);
}
