/*
 * Holds typed references to the views of the vkg_phone_home_fragment_home layout: a
 * CoordinatorLayout root holding a message bar, a RecyclerView, an error view, a refresh layout
 * with its footer and a sticky TabLayout. Both inflate overloads inflate the layout and pass its
 * root to bind. Callers can also pass an already inflated root to bind directly. bind resolves
 * every child by id and either builds the instance or throws with the name of the first id it
 * cannot find, so a returned binding has every child field non-null.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.FooterLoading;
import com.melderio.cyvonex.engine.commonui.view.VKSmartRefreshLayout;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.push.widget.AppMessageBar;
import com.google.android.material.tabs.TabLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppMessageBar appMessageBar;

  @NonNull
  public final RecyclerView mainRecyclerview;

  @NonNull
  public final CommonErrorView noNetworkView;

  @NonNull
  public final FooterLoading refreshFooter;

  @NonNull
  public final VKSmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout stickyVideoTabLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * succeeded.
   */
  private VkgPhoneHomeFragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppMessageBar appMessageBar, @NonNull RecyclerView mainRecyclerview,
      @NonNull CommonErrorView noNetworkView, @NonNull FooterLoading refreshFooter,
      @NonNull VKSmartRefreshLayout refreshLayout, @NonNull TabLayout stickyVideoTabLayout) {
    this.rootView = rootView;
    this.appMessageBar = appMessageBar;
    this.mainRecyclerview = mainRecyclerview;
    this.noNetworkView = noNetworkView;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.stickyVideoTabLayout = stickyVideoTabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_phone_home_fragment_home, parent, false);
    } else {
      // Attaching is always passed as false here. With attaching on, the inflater would hand back
      // the parent instead of the layout's root, and bind needs the root.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_fragment_home, parent, false);
    }
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below. Lookups run in a
    // fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.app_message_bar;
      AppMessageBar appMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (appMessageBar == null) {
        break missingId;
      }

      id = R.id.main_recyclerview;
      RecyclerView mainRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerview == null) {
        break missingId;
      }

      id = R.id.no_network_view;
      CommonErrorView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      FooterLoading refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      VKSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_video_tab_layout;
      TabLayout stickyVideoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyVideoTabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new VkgPhoneHomeFragmentHomeBinding((CoordinatorLayout) rootView, appMessageBar,
          mainRecyclerview, noNetworkView, refreshFooter, refreshLayout, stickyVideoTabLayout);
    }
    // Example: if app_message_bar is found but main_recyclerview is not, id still holds
    // R.id.main_recyclerview, and getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
