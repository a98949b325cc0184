/*
 * Binds an inflated item whose root is a FrameLayout, exposing the root twice, as rootView and
 * avatarRoot, plus three ImageViews. inflate inflates without attaching, adds to parent when asked
 * and hands the root to bind. Two of the images are optional: bind accepts them as null, and only
 * iv_header must exist, else it throws naming that id.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarRoot;

  /**
   * May be null: bind stores the lookup result without a check, so callers must test before use;
   * the same holds for ivCheckedBorder.
   */
  @Nullable
  public final ImageView ivChecked;

  @Nullable
  public final ImageView ivCheckedBorder;

  @NonNull
  public final ImageView ivHeader;

  private VkgChildrenHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarRoot, @Nullable ImageView ivChecked,
      @Nullable ImageView ivCheckedBorder, @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.avatarRoot = avatarRoot;
    this.ivChecked = ivChecked;
    this.ivCheckedBorder = ivCheckedBorder;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater))  {
       root = inflater.inflate(R.layout.vkg_children_header_item, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_header_item, parent, false);
    }
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenHeaderItemBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view is reported by its id.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once.
      FrameLayout avatarRoot = (FrameLayout) rootView;

      // This id is overwritten before any break can happen, so a missing iv_checked or
      // iv_checked_border is never reported; the only name the error can carry is iv_header.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_checked_border;
      ImageView ivCheckedBorder = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // ivChecked and ivCheckedBorder pass through as null when absent, matching their @Nullable
      // fields.
      return new VkgChildrenHeaderItemBinding((FrameLayout) rootView, avatarRoot, ivChecked,
          ivCheckedBorder, ivHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
