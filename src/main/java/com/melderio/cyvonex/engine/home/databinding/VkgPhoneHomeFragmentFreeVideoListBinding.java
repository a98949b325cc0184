/*
 * Binds the free video list fragment layout, a ConstraintLayout root holding a page indicator, a
 * looping banner pager, an error view, a refresh layout and a RecyclerView. inflate parses the
 * layout, may add it to a parent, and calls bind. bind finds the five children by id in that order
 * and passes them, with the root, to the private constructor. If any child is missing, bind throws
 * instead of returning a partly filled binding.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.PageIndicatorView;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.VKSmartRefreshLayout;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.widget.CustomLoopingViewPager;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeFragmentFreeVideoListBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; unlike several sibling bindings, no public field
   * here also holds the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView bannerIndicator;

  @NonNull
  public final CustomLoopingViewPager bannerViewpager;

  @NonNull
  public final CommonErrorView noNetworkView;

  @NonNull
  public final VKSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoListView;

  private VkgPhoneHomeFragmentFreeVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView bannerIndicator,
      @NonNull CustomLoopingViewPager bannerViewpager, @NonNull CommonErrorView noNetworkView,
      @NonNull VKSmartRefreshLayout refreshLayout, @NonNull RecyclerView videoListView) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewpager = bannerViewpager;
    this.noNetworkView = noNetworkView;
    this.refreshLayout = refreshLayout;
    this.videoListView = videoListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind also works on a view inflated elsewhere, as long as it is a ConstraintLayout with all
   * five ids somewhere below it. A root of another type passes the lookups and fails at the cast
   * on return.
   */
  @NonNull
  public static VkgPhoneHomeFragmentFreeVideoListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.banner_indicator;
      PageIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_viewpager;
      CustomLoopingViewPager bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.no_network_view;
      CommonErrorView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      // For example, with the indicator, pager and error view found but no refresh_layout, the
      // block breaks with id equal to R.id.refresh_layout, and video_list_view is never looked up.
      id = R.id.refresh_layout;
      VKSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.video_list_view;
      RecyclerView videoListView = ViewBindings.findChildViewById(rootView, id);
      if (videoListView == null) {
        break missingId;
      }

      return new VkgPhoneHomeFragmentFreeVideoListBinding((ConstraintLayout) rootView,
          bannerIndicator, bannerViewpager, noNetworkView, refreshLayout, videoListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VkgPhoneHomeFragmentFreeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeFragmentFreeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;

    int id = R.layout.vkg_phone_home_fragment_free_video_list;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(id, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, id, parent, false);
    }

    // When attachToParent is true, parent must be non-null. Adding the root after inflation means
    // bind always receives the inflated root itself, not the parent that an attaching inflate call
    // returns.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
