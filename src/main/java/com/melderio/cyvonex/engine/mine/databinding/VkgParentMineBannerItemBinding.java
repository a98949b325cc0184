/*
 * Binds a banner item layout whose only view is an ImageView, so that view is both the root and
 * the bannerItem field. inflate creates it unattached, optionally adds it to the parent, and
 * passes it to bind. bind does no child lookup: it checks the root for null and casts it, so both
 * fields refer to the same view object.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.mine.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgParentMineBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bannerItem;

  private VkgParentMineBannerItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView bannerItem) {
    this.rootView = rootView;
    this.bannerItem = bannerItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgParentMineBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgParentMineBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ImageView itself, which bind casts.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_parent_mine_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineBannerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the banner image, so no id lookup is needed. A root that is not an
    // ImageView fails this cast.
    ImageView bannerItem = (ImageView) rootView;

    return new VkgParentMineBannerItemBinding((ImageView) rootView, bannerItem);
  }
}
