/*
 * Binds the phone home parent activity layout, whose RelativeLayout root holds a bottom
 * FrameLayout, a TabLayout and a ViewPager2. inflate parses the layout and may add it to a parent
 * before delegating to bind. bind finds the three children by id and reuses the root itself as
 * mainRootView. The lookups run in a fixed order and stop at the first missing child.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melderio.cyvonex.engine.home.R;
import com.google.android.material.tabs.TabLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeActivityParentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * This is the same object as the private root field; bind sets it from a cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final RelativeLayout mainRootView;

  @NonNull
  public final TabLayout tlayTab;

  @NonNull
  public final ViewPager2 viewpager;

  private VkgPhoneHomeActivityParentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull RelativeLayout mainRootView,
      @NonNull TabLayout tlayTab, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.mainRootView = mainRootView;
    this.tlayTab = tlayTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeActivityParentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // The cast sits after the fl_bottom check, so a root of the wrong type is only detected once
      // fl_bottom has been found.
      RelativeLayout mainRootView = (RelativeLayout) rootView;

      id = R.id.tlay_tab;
      TabLayout tlayTab = ViewBindings.findChildViewById(rootView, id);
      if (tlayTab == null) {
        break missingId;
      }

      // If fl_bottom and tlay_tab are present but viewpager is absent, id is R.id.viewpager when
      // the break happens, so the exception names viewpager.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new VkgPhoneHomeActivityParentHomeBinding((RelativeLayout) rootView, flBottom,
          mainRootView, tlayTab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VkgPhoneHomeActivityParentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeActivityParentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;

    int id = R.layout.vkg_phone_home_activity_parent_home;
    // Any non-null LayoutInflater satisfies instanceof, so inflation goes through
    // XMLParseInstrumentation. parent is passed only to supply layout params, since attaching is
    // false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(id, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, id, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
