/*
 * Binds the video section header layout, whose LinearLayout root also serves as the vlogHeader
 * field, with a TabLayout inside it. inflate produces the root and passes it to bind. bind looks
 * up only the tab layout by id and throws a NullPointerException naming that id if it is absent.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.google.android.material.tabs.TabLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeViewholderVideoHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout videoTabLayout;

  @NonNull
  public final LinearLayout vlogHeader;

  private VkgPhoneHomeViewholderVideoHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout videoTabLayout, @NonNull LinearLayout vlogHeader) {
    this.rootView = rootView;
    this.videoTabLayout = videoTabLayout;
    this.vlogHeader = vlogHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeViewholderVideoHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the header is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeViewholderVideoHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.vkg_phone_home_viewholder_video_header_item, parent, false);
    }else{
      // Attaching is false here, so the result is the header root itself, which bind casts and
      // stores.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_viewholder_video_header_item, parent, false);
    }
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeViewholderVideoHeaderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.video_tab_layout;
      TabLayout videoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTabLayout == null) {
        break missingId;
      }

      // vlogHeader is the root itself, not a child, so it is taken by cast with no lookup, and
      // both fields refer to the same object. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout vlogHeader = (LinearLayout) rootView;

      return new VkgPhoneHomeViewholderVideoHeaderItemBinding((LinearLayout) rootView,
          videoTabLayout, vlogHeader);
    }
    // Only the tab layout lookup can break out, so the resource name is always that of
    // video_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
