package com.melderio.cyvonex.engine.schedule.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import components.FragmentComponentMarker;

/**
 * Installed in the fragment component; the tab fragment receives its fields from fragment-level
 * bindings.
 */
@OriginatingElement(
    topLevelClass = ScheduleTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponentMarker.class)
public interface ScheduleTabFragment_GeneratedInjector {
  void injectScheduleTabFragment(ScheduleTabFragment scheduleTabFragment);
}
