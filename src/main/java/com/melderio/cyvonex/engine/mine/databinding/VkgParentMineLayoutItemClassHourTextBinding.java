/*
 * Binds one list-item layout whose ConstraintLayout root holds a marker image and two text views.
 * The inflate overloads create the view tree and then defer to bind. bind resolves each child in
 * turn and only builds an instance when all three exist, so callers may use the public fields
 * without null checks.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.mine.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgParentMineLayoutItemClassHourTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every child lookup has succeeded.
   */
  private VkgParentMineLayoutItemClassHourTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarker, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgParentMineLayoutItemClassHourTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgParentMineLayoutItemClassHourTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int preViewId = R.layout.vkg_parent_mine_layout_item_class_hour_text;
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(preViewId, parent, false);
    }else{
      // Inflating with attach false keeps the returned view as the layout root that bind expects.
      // Adding to the parent happens only afterwards, and only on request.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, preViewId, parent, false);
    }
    // With attachToParent true and a null parent, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineLayoutItemClassHourTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type raises ClassCastException here.
      return new VkgParentMineLayoutItemClassHourTextBinding((ConstraintLayout) rootView, ivMarker,
          tvCount, tvTitle);
    }
    // The lookups run in a fixed order. If iv_marker exists but tv_count does not, id is left at
    // R.id.tv_count, tv_title is never checked, and the message names id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
