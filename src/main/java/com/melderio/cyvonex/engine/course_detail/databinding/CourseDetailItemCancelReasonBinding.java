/*
 * Binds the course_detail_item_cancel_reason layout, a ConstraintLayout holding a RadioButton and
 * a TextView. The two inflate methods inflate the resource and pass its root to bind. bind looks
 * up both children by id in a fixed order and then builds the binding. A caller holding an already
 * inflated view can call bind directly.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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
public final class CourseDetailItemCancelReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnToggle;

  @NonNull
  public final TextView tvTitle;

  private CourseDetailItemCancelReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnToggle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root rather than the parent,
    // and parent still supplies the layout params. For a non-null inflater the instanceof test
    // holds, so XMLParseInstrumentation.inflate is used.
    View root=!(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.course_detail_item_cancel_reason, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_item_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemCancelReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_toggle;
      RadioButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CourseDetailItemCancelReasonBinding((ConstraintLayout) rootView, btnToggle,
          tvTitle);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null. For example, if btn_toggle is found, id is tv_title. getResourceName turns id into the
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
