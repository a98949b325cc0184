/*
 * Hilt entry point installed in the fragment component through which BookHomeFragment gets its
 * injected fields.
 */
package com.melderio.cyvonex.engine.book.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = BookHomeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BookHomeFragment_GeneratedInjector {
  /**
   * Fills in the given fragment's injected members; it needs a fragment component, so it is called
   * after the fragment is attached.
   */
  void injectBookHomeFragment(BookHomeFragment BookHomeFragment);
}
