/*
 * Binds the card guide layout. inflate builds course_detail_course_card_guide_layout and passes
 * its root to bind, which finds the done button, the icon and the text by id and builds the
 * binding from them. The root must be a ConstraintLayout and serves as both rootView and
 * guideRootView. A missing child ends binding with a NullPointerException naming its id.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailCourseCardGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuideDone;

  /**
   * bind never looks this up: it is filled with the root, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout guideRootView;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final TextView ivGuideText;

  private CourseDetailCourseCardGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGuideDone, @NonNull ConstraintLayout guideRootView,
      @NonNull ImageView ivGuideIcon, @NonNull TextView ivGuideText) {
    this.rootView = rootView;
    this.btnGuideDone = btnGuideDone;
    this.guideRootView = guideRootView;
    this.ivGuideIcon = ivGuideIcon;
    this.ivGuideText = ivGuideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCourseCardGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params; the
    // caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCourseCardGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_course_card_guide_layout, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_course_card_guide_layout, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCourseCardGuideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in the order btn_guide_done, iv_guide_icon, iv_guide_text. The first one absent
    // is the one reported, even if later ones are also absent.
    missingId: {
      id = R.id.btn_guide_done;
      Button btnGuideDone = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideDone == null) {
        break missingId;
      }

      id = R.id.iv_guide_icon;
      ImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.iv_guide_text;
      TextView ivGuideText = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups pass. A root of another
      // type gives ClassCastException, not the missing-view error.
      return new CourseDetailCourseCardGuideLayoutBinding((ConstraintLayout) rootView, btnGuideDone,
          (ConstraintLayout) rootView, ivGuideIcon, ivGuideText);
    }
    // Reached only by a break, with id naming the failed lookup. For example, an absent icon gives
    // a message ending in id/iv_guide_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
