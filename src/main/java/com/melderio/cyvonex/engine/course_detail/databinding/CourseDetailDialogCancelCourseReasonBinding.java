/*
 * Binds the cancel-reason dialog layout. inflate builds course_detail_dialog_cancel_course_reason
 * and passes its root to bind. bind finds the two buttons, the button bar, the list and the title
 * by id, in that order, and builds the binding from them. The first absent view ends binding with
 * a NullPointerException naming its id. The root must be a ConstraintLayout, and it is cast only
 * once every lookup has passed.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailDialogCancelCourseReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final LinearLayout buttonBarContainer;

  /**
   * Returned exactly as found: bind sets no adapter or layout manager, so the caller must supply
   * both before any reasons appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * bind is the only caller, and it reaches this only after each of the five lookups has returned
   * non-null.
   */
  private CourseDetailDialogCancelCourseReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull LinearLayout buttonBarContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.buttonBarContainer = buttonBarContainer;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailDialogCancelCourseReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailDialogCancelCourseReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate with attach set to false, so the root joins parent only through the
    // addView below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_dialog_cancel_course_reason, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_dialog_cancel_course_reason, parent, false);
    }
    // attachToParent true with a null parent throws a NullPointerException at addView; otherwise
    // the root becomes the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailDialogCancelCourseReasonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups stop at the first miss. For example, if button_bar_container and recycler_view are
    // both absent, the error names button_bar_container, since it is checked first.
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.button_bar_container;
      LinearLayout buttonBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new CourseDetailDialogCancelCourseReasonBinding((ConstraintLayout) rootView,
          btnDialogCancel, btnDialogConfirm, buttonBarContainer, recyclerView, tvDialogTitle);
    }
    // id still holds the id of the failed lookup here. Its resource name, such as one ending in
    // id/recycler_view, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
