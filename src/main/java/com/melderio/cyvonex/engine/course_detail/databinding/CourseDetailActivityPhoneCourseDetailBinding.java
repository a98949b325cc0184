/*
 * Binds the course_detail_activity_phone_course_detail layout to typed view fields. inflate()
 * builds the tree, optionally adds it to a parent, and passes the root to bind(). bind() looks up
 * nine child views by ID in order: four buttons, three LinearLayout containers, a
 * CommonLoadingView and a RecyclerView. If any is absent it throws a NullPointerException naming
 * the first one missing; otherwise it wraps all of them with the LinearLayout root.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailActivityPhoneCourseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot() typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelClass;

  @NonNull
  public final Button btnEnterClassroom;

  @NonNull
  public final Button btnEvaluationClass;

  @NonNull
  public final Button btnReplayClass;

  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final LinearLayout containerBooked;

  @NonNull
  public final LinearLayout containerCompleted;

  /**
   * Loading indicator from the commonui module, found by the loading_view ID like the other
   * children.
   */
  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind() calls this, and only after all nine lookups have returned a view.
   */
  private CourseDetailActivityPhoneCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelClass, @NonNull Button btnEnterClassroom,
      @NonNull Button btnEvaluationClass, @NonNull Button btnReplayClass,
      @NonNull LinearLayout containerActions, @NonNull LinearLayout containerBooked,
      @NonNull LinearLayout containerCompleted, @NonNull CommonLoadingView loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancelClass = btnCancelClass;
    this.btnEnterClassroom = btnEnterClassroom;
    this.btnEvaluationClass = btnEvaluationClass;
    this.btnReplayClass = btnReplayClass;
    this.containerActions = containerActions;
    this.containerBooked = containerBooked;
    this.containerCompleted = containerCompleted;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller decides where getRoot() is placed.
   */
  @NonNull
  public static CourseDetailActivityPhoneCourseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityPhoneCourseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With the parameter typed LayoutInflater, any non-null inflater makes this test false and
    // routes inflation through XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_activity_phone_course_detail, parent, false);
    } else {
      // attachToRoot stays false; the parent, if any, only supplies layout params during
      // inflation.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_activity_phone_course_detail, parent, false);
    }
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailActivityPhoneCourseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the ID that failed, so only the first missing view
    // in this order is named. For example, if loading_view and recyclerView are both absent,
    // loading_view is reported.
    missingId: {
      id = R.id.btn_cancel_class;
      Button btnCancelClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelClass == null) {
        break missingId;
      }

      id = R.id.btn_enter_classroom;
      Button btnEnterClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterClassroom == null) {
        break missingId;
      }

      id = R.id.btn_evaluation_class;
      Button btnEvaluationClass = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluationClass == null) {
        break missingId;
      }

      id = R.id.btn_replay_class;
      Button btnReplayClass = ViewBindings.findChildViewById(rootView, id);
      if (btnReplayClass == null) {
        break missingId;
      }

      id = R.id.container_actions;
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.container_booked;
      LinearLayout containerBooked = ViewBindings.findChildViewById(rootView, id);
      if (containerBooked == null) {
        break missingId;
      }

      id = R.id.container_completed;
      LinearLayout containerCompleted = ViewBindings.findChildViewById(rootView, id);
      if (containerCompleted == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another type than LinearLayout fails
      // this cast.
      return new CourseDetailActivityPhoneCourseDetailBinding((LinearLayout) rootView,
          btnCancelClass, btnEnterClassroom, btnEvaluationClass, btnReplayClass, containerActions,
          containerBooked, containerCompleted, loadingView, recyclerView);
    }
    // The resource name (package:type/entry) makes the message readable instead of showing a bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
