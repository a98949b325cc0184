/*
 * Hilt entry point, installed in FragmentComponent, that exposes member injection for
 * ScheduleCalendarFragment.
 */
package com.melderio.cyvonex.engine.schedule.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = ScheduleCalendarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleCalendarFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from fragment-component bindings.
   */
  void injectScheduleCalendarFragment(ScheduleCalendarFragment scheduleCalendarFragment);
}
