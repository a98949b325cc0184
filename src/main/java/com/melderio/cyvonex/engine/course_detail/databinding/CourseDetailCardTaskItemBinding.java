/*
 * Binds one course_detail_card_task_item row: a ConstraintLayout root with four
 * AppCompatImageViews and a title AppCompatTextView. inflate produces the tree through
 * XMLParseInstrumentation, attaches it only on request, and delegates to bind. bind resolves the
 * five children in a fixed order and constructs the binding only when all are present, otherwise
 * throwing with the first missing id.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailCardTaskItemBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatImageView ivItemRightDownLine;

  @NonNull
  public final AppCompatImageView ivItemRightUpLine;

  @NonNull
  public final AppCompatImageView ivItemSelect;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * The constructor is private; bind calls it only after every child lookup has returned non-null.
   */
  private CourseDetailCardTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull AppCompatImageView ivItemRightDownLine,
      @NonNull AppCompatImageView ivItemRightUpLine, @NonNull AppCompatImageView ivItemSelect,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivItemRightDownLine = ivItemRightDownLine;
    this.ivItemRightUpLine = ivItemRightUpLine;
    this.ivItemSelect = ivItemSelect;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCardTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since addView is then called on
   * it.
   */
  @NonNull
  public static CourseDetailCardTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_card_task_item, parent, false);
    } else {
      // Attachment is always false at this step, so the ConstraintLayout root itself is returned
      // for bind to cast.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_card_task_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCardTaskItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the shared error below with its id.
    int id;
    missingId: {
      // Checks follow this order; for example, if both iv_item_select and tv_item_title are
      // absent, iv_item_select is the one reported.
      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_right_down_line;
      AppCompatImageView ivItemRightDownLine = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRightDownLine == null) {
        break missingId;
      }

      id = R.id.iv_item_right_up_line;
      AppCompatImageView ivItemRightUpLine = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRightUpLine == null) {
        break missingId;
      }

      id = R.id.iv_item_select;
      AppCompatImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CourseDetailCardTaskItemBinding((ConstraintLayout) rootView, ivItemIcon,
          ivItemRightDownLine, ivItemRightUpLine, ivItemSelect, tvItemTitle);
    }
    // id holds the id whose lookup just failed, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
