/*
 * Gives typed access to the views of one card layout. inflate builds the view tree, can add it to
 * a parent, and passes the root to bind. bind finds the three required children under a CardView
 * root and throws if any of them is absent.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.mine.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgParentMineLayoutItemClassHourEmptyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView classEmptyTips;

  @NonNull
  public final RelativeLayout rlClassHourCardTop;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Private so that bind is the only caller, which means all four references were looked up and
   * found non-null.
   */
  private VkgParentMineLayoutItemClassHourEmptyCardBinding(@NonNull CardView rootView,
      @NonNull TextView classEmptyTips, @NonNull RelativeLayout rlClassHourCardTop,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.classEmptyTips = classEmptyTips;
    this.rlClassHourCardTop = rlClassHourCardTop;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgParentMineLayoutItemClassHourEmptyCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgParentMineLayoutItemClassHourEmptyCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int preViewId = R.layout.vkg_parent_mine_layout_item_class_hour_empty_card;
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(preViewId, parent, false);
    }else{
      // attach is passed as false so the call returns the layout's own root rather than the
      // parent, and bind needs that root; attaching is done separately below.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, preViewId, parent, false);
    }
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineLayoutItemClassHourEmptyCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.class_empty_tips;
      TextView classEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (classEmptyTips == null) {
        break missingId;
      }

      id = R.id.rl_class_hour_card_top;
      RelativeLayout rlClassHourCardTop = ViewBindings.findChildViewById(rootView, id);
      if (rlClassHourCardTop == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CardView, even when all three
      // children were found.
      return new VkgParentMineLayoutItemClassHourEmptyCardBinding((CardView) rootView,
          classEmptyTips, rlClassHourCardTop, tvCourseTitle);
    }
    // id still holds the lookup that failed. For example, if only tv_course_title is absent, the
    // first two checks pass and the message ends in "id/tv_course_title", because getResourceName
    // returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
