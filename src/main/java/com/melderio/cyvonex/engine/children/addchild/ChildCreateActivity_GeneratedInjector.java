package com.melderio.cyvonex.engine.children.addchild;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Generated entry point to inject the dependencies in {@link ChildCreateActivity}.
 */
@OriginatingElement(
    topLevelClass = ChildCreateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChildCreateActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given activity. inject() calls it at most once per instance.
   */
  void injectChildCreateActivity(ChildCreateActivity childCreateActivity);
}
