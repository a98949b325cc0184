/*
 * Binds a LinearLayout guide item holding one ImageView. inflate resolves the layout id, builds
 * the view through the instrumented inflater, attaches it to parent only on request and returns
 * bind's result. bind checks that the icon child exists and otherwise throws a
 * NullPointerException carrying the icon's resource name.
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

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeViewholderBookGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookGuideItemImgIcon;

  private VkgPhoneHomeViewholderBookGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookGuideItemImgIcon) {
    this.rootView = rootView;
    this.bookGuideItemImgIcon = bookGuideItemImgIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeViewholderBookGuideItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeViewholderBookGuideItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_phone_home_viewholder_book_guide_item;
    View root;
    // Only a null inflater fails this instanceof test, so normal calls use
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeViewholderBookGuideItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // With a single lookup, the break always leaves id as book_guide_item_img_icon, so the message
    // can only name that view.
    missingId: {
      id = R.id.book_guide_item_img_icon;
      ImageView bookGuideItemImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookGuideItemImgIcon == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is some other view type.
      return new VkgPhoneHomeViewholderBookGuideItemBinding((LinearLayout) rootView,
          bookGuideItemImgIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
