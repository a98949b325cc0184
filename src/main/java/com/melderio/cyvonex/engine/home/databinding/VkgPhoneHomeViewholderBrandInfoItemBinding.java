/*
 * Holds references to a LinearLayout brand info block: a title TextView, a TabLayout, and a
 * content area with an icon, a video image, a title and body text. inflate obtains the root
 * through XMLParseInstrumentation, adds it to parent only when asked and passes it to bind. bind
 * finds the six children one by one in declaration order. On the first absent child it throws a
 * NullPointerException naming that id instead of returning a partial binding, so every public
 * field of a returned binding is non-null.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.google.android.material.tabs.TabLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeViewholderBrandInfoItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandInfoContentImgIcon;

  @NonNull
  public final ImageView brandInfoContentImgVideo;

  @NonNull
  public final TextView brandInfoContentTvContent;

  @NonNull
  public final TextView brandInfoContentTvTitle;

  /**
   * Found by id like the other children; the binding does not set up its tabs.
   */
  @NonNull
  public final TabLayout brandInfoTabLayout;

  @NonNull
  public final TextView brandInfoTitle;

  private VkgPhoneHomeViewholderBrandInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandInfoContentImgIcon, @NonNull ImageView brandInfoContentImgVideo,
      @NonNull TextView brandInfoContentTvContent, @NonNull TextView brandInfoContentTvTitle,
      @NonNull TabLayout brandInfoTabLayout, @NonNull TextView brandInfoTitle) {
    this.rootView = rootView;
    this.brandInfoContentImgIcon = brandInfoContentImgIcon;
    this.brandInfoContentImgVideo = brandInfoContentImgVideo;
    this.brandInfoContentTvContent = brandInfoContentTvContent;
    this.brandInfoContentTvTitle = brandInfoContentTvTitle;
    this.brandInfoTabLayout = brandInfoTabLayout;
    this.brandInfoTitle = brandInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeViewholderBrandInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot to a parent if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeViewholderBrandInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_phone_home_viewholder_brand_info_item;
    View root;
    // Every non-null LayoutInflater passes instanceof, so inflation normally goes through
    // XMLParseInstrumentation.inflate with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeViewholderBrandInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Example: a layout missing only brand_info_title passes the first five lookups and breaks on
    // the sixth, so the message names brand_info_title; if the icon is also missing, the first
    // lookup breaks and only the icon is named.
    missingId: {
      id = R.id.brand_info_content_img_icon;
      ImageView brandInfoContentImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoContentImgIcon == null) {
        break missingId;
      }

      id = R.id.brand_info_content_img_video;
      ImageView brandInfoContentImgVideo = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoContentImgVideo == null) {
        break missingId;
      }

      id = R.id.brand_info_content_tv_content;
      TextView brandInfoContentTvContent = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoContentTvContent == null) {
        break missingId;
      }

      id = R.id.brand_info_content_tv_title;
      TextView brandInfoContentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoContentTvTitle == null) {
        break missingId;
      }

      id = R.id.brand_info_tab_layout;
      TabLayout brandInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.brand_info_title;
      TextView brandInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a wrong root type surfaces as
      // ClassCastException only after all six children were found.
      return new VkgPhoneHomeViewholderBrandInfoItemBinding((LinearLayout) rootView,
          brandInfoContentImgIcon, brandInfoContentImgVideo, brandInfoContentTvContent,
          brandInfoContentTvTitle, brandInfoTabLayout, brandInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
