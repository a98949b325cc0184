/*
 * Turns the vkg_children_non_child_layout tree into typed fields: inflate builds the tree and
 * passes its root to bind, which looks up each required child and stops at the first one that is
 * absent. The root is kept twice, once as the value getRoot returns and once as
 * changeKidNullParent. The result is one image, one button and the root RelativeLayout, all
 * non-null once construction succeeds.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenNonChildLayoutBinding implements ViewBinding {
  /**
   * The same object as changeKidNullParent, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView changeKidNull;

  @NonNull
  public final Button changeKidNullAddBtn;

  @NonNull
  public final RelativeLayout changeKidNullParent;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup has returned
   * non-null.
   */
  private VkgChildrenNonChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView changeKidNull, @NonNull Button changeKidNullAddBtn,
      @NonNull RelativeLayout changeKidNullParent) {
    this.rootView = rootView;
    this.changeKidNull = changeKidNull;
    this.changeKidNullAddBtn = changeKidNullAddBtn;
    this.changeKidNullParent = changeKidNullParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenNonChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenNonChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_children_non_child_layout, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_non_child_layout, parent, false);
    }
    // The layout is always inflated with attach set to false, so the inflater returns the new root
    // rather than the parent. Attaching happens here instead. Passing attachToParent true with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenNonChildLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor and jumps to the error path, where
    // id still holds the id whose lookup returned null.
    missingId: {
      id = R.id.change_kid_null;
      ImageView changeKidNull = ViewBindings.findChildViewById(rootView, id);
      if (changeKidNull == null) {
        break missingId;
      }

      id = R.id.change_kid_null_add_btn;
      Button changeKidNullAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeKidNullAddBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout changeKidNullParent = (RelativeLayout) rootView;

      return new VkgChildrenNonChildLayoutBinding((RelativeLayout) rootView, changeKidNull,
          changeKidNullAddBtn, changeKidNullParent);
    }
    // getResourceName expands the failed id into its full name. For example, if the button lookup
    // returned null, the message ends in the package, then id/change_kid_null_add_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
