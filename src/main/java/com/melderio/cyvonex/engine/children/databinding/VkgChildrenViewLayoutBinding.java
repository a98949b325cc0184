/*
 * Binds the vkg_children_view_layout tree, rooted at a ConstraintLayout, to two ImageViews and
 * three TextViews. inflate creates the tree and hands the root to bind. bind checks each required
 * child in turn and raises a NullPointerException naming the first id it cannot find, so a binding
 * is only ever built with all five children present.
 */
package com.melderio.cyvonex.engine.children.databinding;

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

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenViewLayoutBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot. Unlike the other bindings, no public field aliases the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView childBj;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvChildSubject;

  /**
   * Private, so instances come only from bind once all five children are found.
   */
  private VkgChildrenViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView childBj, @NonNull ImageView header, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView tvChildSubject) {
    this.rootView = rootView;
    this.childBj = childBj;
    this.header = header;
    this.name = name;
    this.time = time;
    this.tvChildSubject = tvChildSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_children_view_layout, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_view_layout, parent, false);
    }
    // The inflater was told not to attach, so this is the only place the root joins the parent. It
    // fails if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the constructor to the code below, carrying the failed id.
    missingId: {
      // Children are looked up in field order. The first absent one ends the search, and later
      // ones go unchecked.
      id = R.id.child_bj;
      ImageView childBj = ViewBindings.findChildViewById(rootView, id);
      if (childBj == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_child_subject;
      TextView tvChildSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvChildSubject == null) {
        break missingId;
      }

      // The cast is unchecked before this point. A root that is not a ConstraintLayout throws
      // ClassCastException after all five lookups have already passed.
      return new VkgChildrenViewLayoutBinding((ConstraintLayout) rootView, childBj, header, name,
          time, tvChildSubject);
    }
    // For example, if the time lookup returned null, the message ends with the resource name for
    // id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
