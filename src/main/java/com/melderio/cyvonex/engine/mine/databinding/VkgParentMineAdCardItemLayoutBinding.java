/*
 * Binds an ad card item's layout: a RelativeLayout root with a background image and two
 * AppCompatTextViews for the title and subtitle. inflate creates the tree unattached, optionally
 * adds it to the given parent, and then calls bind. bind resolves the three children by id, in
 * order. It throws a NullPointerException carrying the resource name of the first one that is
 * absent.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.mine.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgParentMineAdCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VkgParentMineAdCardItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBg, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgParentMineAdCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the card's root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgParentMineAdCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the card's RelativeLayout
    // itself; attaching happens only through addView below.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_parent_mine_ad_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineAdCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break on a null view leaves the id of the missing child
    // for the message below. For example, a missing tv_sub_title stops the search after image_bg.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; the root is cast to RelativeLayout, which the layout's root
      // must be.
      return new VkgParentMineAdCardItemLayoutBinding((RelativeLayout) rootView, imageBg, tvSubTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
