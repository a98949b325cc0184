/*
 * Entry point installed in Hilt's activity component. Hilt_ChildListActivity casts its component
 * to this interface and calls injectChildListActivity to fill ChildListActivity's injected
 * members.
 */
package com.melderio.cyvonex.engine.children.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Generated entry point to inject the dependencies in {@link ChildListActivity}.
 */
@OriginatingElement(
    topLevelClass = ChildListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChildListActivity_GeneratedInjector {
  void injectChildListActivity(ChildListActivity childListActivity);
}
