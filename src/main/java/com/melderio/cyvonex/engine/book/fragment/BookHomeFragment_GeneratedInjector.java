package com.melderio.cyvonex.engine.book.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import components.FragmentComponentMarker;

@OriginatingElement(
    topLevelClass = BookHomeFragment.class
)
@InstallIn(FragmentComponentMarker.class)
@GeneratedEntryPoint
public interface BookHomeFragment_GeneratedInjector {
  void injectBookHomeFragment(BookHomeFragment BookHomeFragment);
}
