/*
 * Binds a menu row layout with a divider view and a title under a ConstraintLayout root. inflate
 * creates the tree and, if asked, adds it to a parent before handing it to bind. bind locates both
 * children and refuses to build an instance if either is missing.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class VkgParentMineLayoutMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a child of any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  private VkgParentMineLayoutMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgParentMineLayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgParentMineLayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation below passes false for attach, so bind gets this layout's root; a requested attach
    // then needs a non-null parent.
    int preViewId = R.layout.vkg_parent_mine_layout_menu_item;
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(preViewId, parent, false);
    }else{
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, preViewId, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineLayoutMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      // Checked first, so a layout missing both children reports only id/line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VkgParentMineLayoutMenuItemBinding((ConstraintLayout) rootView, line, tvTitle);
    }
    // id holds whichever lookup failed last. If line is present but tv_title is not, the message
    // ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
