/*
 * Binds a LinearLayout banner item with two ImageViews, a PageIndicatorView and a
 * LoopingViewPager, so callers can reach them without their own lookups. The three-argument
 * inflate builds the layout through XMLParseInstrumentation, optionally adds it to parent, then
 * calls bind. bind finds the four children in a fixed order and stops at the first absent one.
 * Callers may also call bind on a view they inflated elsewhere, as long as its root is a
 * LinearLayout.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingViewPager;
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.PageIndicatorView;
import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeViewholderBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageHk;

  /**
   * The indicator and pager are looked up separately; nothing here links the indicator to the
   * pager.
   */
  @NonNull
  public final PageIndicatorView indicatorOfViewPager;

  @NonNull
  public final LoopingViewPager viewHkPagerBanner;

  private VkgPhoneHomeViewholderBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHead, @NonNull ImageView imageHk,
      @NonNull PageIndicatorView indicatorOfViewPager, @NonNull LoopingViewPager viewHkPagerBanner) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageHk = imageHk;
    this.indicatorOfViewPager = indicatorOfViewPager;
    this.viewHkPagerBanner = viewHkPagerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeViewholderBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeViewholderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_phone_home_viewholder_banner_item;
    View root;
    // For a non-null inflater the instanceof test holds, so the instrumented inflate is what runs.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    if (attachToParent) {
      // Added after inflation, so layout params come from passing parent to the inflater, while
      // attaching stays under attachToParent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeViewholderBannerItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Example: if image_head and image_hk are found but indicator_of_view_pager is not, the break
    // leaves id set to the indicator id and the exception names it; view_hk_pager_banner is never
    // searched.
    missingId: {
      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_hk;
      ImageView imageHk = ViewBindings.findChildViewById(rootView, id);
      if (imageHk == null) {
        break missingId;
      }

      id = R.id.indicator_of_view_pager;
      PageIndicatorView indicatorOfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOfViewPager == null) {
        break missingId;
      }

      id = R.id.view_hk_pager_banner;
      LoopingViewPager viewHkPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewHkPagerBanner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a LinearLayout.
      return new VkgPhoneHomeViewholderBannerItemBinding((LinearLayout) rootView, imageHead,
          imageHk, indicatorOfViewPager, viewHkPagerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
