/*
 * Binds an inflated item layout whose root is a ConstraintLayout, giving typed, final handles to a
 * TextView, a RelativeLayout container and an ImageView. inflate inflates the layout without
 * attaching, adds it to parent when asked and hands the root to bind. bind checks each required id
 * in a fixed order and either builds the instance or throws naming the first id that was missing.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenLayoutChildlistItemAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addChildTips;

  @NonNull
  public final RelativeLayout cardContainer;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final ImageView ivAdd;

  private VkgChildrenLayoutChildlistItemAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addChildTips, @NonNull RelativeLayout cardContainer,
      @NonNull ConstraintLayout childLayout, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.addChildTips = addChildTips;
    this.cardContainer = cardContainer;
    this.childLayout = childLayout;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenLayoutChildlistItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenLayoutChildlistItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater))  {
       root = inflater.inflate(R.layout.vkg_children_layout_childlist_item_add, parent, false);
    } else {
       // For any non-null inflater the instanceof test above is false, so this call is the one
       // that runs; attachToRoot stays false so the layout root, not parent, is returned.
       root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_layout_childlist_item_add, parent, false);
    }
    // A null parent with this flag true throws NullPointerException at addView.
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenLayoutChildlistItemAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.add_child_tips;
      TextView addChildTips = ViewBindings.findChildViewById(rootView, id);
      if (addChildTips == null) {
        break missingId;
      }

      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Cast after add_child_tips and card_container were found; a root of another type throws
      // ClassCastException here before iv_add is looked up.
      ConstraintLayout childLayout = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new VkgChildrenLayoutChildlistItemAddBinding((ConstraintLayout) rootView, addChildTips,
          cardContainer, childLayout, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
