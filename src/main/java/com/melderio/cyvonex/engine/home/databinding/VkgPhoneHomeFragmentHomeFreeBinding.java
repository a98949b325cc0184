/*
 * Binds the vkg_phone_home_fragment_home_free layout to typed fields for an error view, a
 * divider-like view, a TabLayout and a ViewPager2, with its ConstraintLayout root also exposed as
 * homeFreeRoot. The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * the four children by id and either builds the instance or throws, naming the first missing id.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.home.R;
import com.google.android.material.tabs.TabLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeFragmentHomeFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root itself instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout homeFreeRoot;

  @NonNull
  public final CommonErrorView noNetworkView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private VkgPhoneHomeFragmentHomeFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeFreeRoot, @NonNull CommonErrorView noNetworkView,
      @NonNull View splitLine, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.homeFreeRoot = homeFreeRoot;
    this.noNetworkView = noNetworkView;
    this.splitLine = splitLine;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeFragmentHomeFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeFragmentHomeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_phone_home_fragment_home_free, parent, false);
    } else {
      // Attaching is forced off so that bind receives the layout's root rather than the parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_fragment_home_free, parent, false);
    }
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeFragmentHomeFreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout homeFreeRoot = (ConstraintLayout) rootView;

      id = R.id.no_network_view;
      CommonErrorView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new VkgPhoneHomeFragmentHomeFreeBinding((ConstraintLayout) rootView, homeFreeRoot,
          noNetworkView, splitLine, tabLayout, viewpager);
    }
    // Reached only through a break. Example: a layout lacking split_line leaves id at
    // R.id.split_line, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
