/*
 * View binding for the schedule filter dialog layout. inflate expands the layout and hands its
 * root to bind, which resolves twelve required child views by id, in field-name order, and passes
 * them with the root ConstraintLayout to the private constructor. If any view is absent, bind
 * throws instead of building the object, so every public field of a returned binding is non-null
 * and refers to the inflated tree.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.melderio.cyvonex.engine.schedule.R;
import com.melderio.cyvonex.engine.schedule.widget.TopTabView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleFragmentDialogFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFilterDismiss;

  @NonNull
  public final Button btnFilterReset;

  @NonNull
  public final Button btnFilterSubmit;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sheetBtnContainer;

  @NonNull
  public final FrameLayout sheetTitleContainer;

  @NonNull
  public final TopTabView tabCourseStatus;

  @NonNull
  public final TopTabView tabCourseType;

  @NonNull
  public final TopTabView tabStudents;

  @NonNull
  public final TextView tvFilterTitle;

  private VkgScheduleFragmentDialogFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFilterDismiss, @NonNull Button btnFilterReset,
      @NonNull Button btnFilterSubmit, @NonNull CommonErrorView errorView,
      @NonNull CommonLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sheetBtnContainer, @NonNull FrameLayout sheetTitleContainer,
      @NonNull TopTabView tabCourseStatus, @NonNull TopTabView tabCourseType,
      @NonNull TopTabView tabStudents, @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.btnFilterDismiss = btnFilterDismiss;
    this.btnFilterReset = btnFilterReset;
    this.btnFilterSubmit = btnFilterSubmit;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.sheetBtnContainer = sheetBtnContainer;
    this.sheetTitleContainer = sheetTitleContainer;
    this.tabCourseStatus = tabCourseStatus;
    this.tabCourseType = tabCourseType;
    this.tabStudents = tabStudents;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleFragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout parameters from the root tag are
    // not applied against a container, and the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleFragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies instanceof, so inflation goes through
    // XMLParseInstrumentation. Both branches pass false for attachToRoot and leave attachment to
    // the step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_schedule_fragment_dialog_filter, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_fragment_dialog_filter, parent, false);
    }
    // Attaching here after inflation means parent must be non-null whenever attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so a missing child view throws while root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static VkgScheduleFragmentDialogFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id before searching, so breaking out leaves id set to the first
    // missing view. For example, if tab_course_type is absent, the nine lookups before it succeed,
    // the tenth breaks, and the message names tab_course_type even if tv_filter_title is also
    // missing.
    missingId: {
      id = R.id.btn_filter_dismiss;
      // findChildViewById yields null when no view with this id is found; that null ends the
      // search through the break.
      ImageButton btnFilterDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterDismiss == null) {
        break missingId;
      }

      id = R.id.btn_filter_reset;
      Button btnFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterReset == null) {
        break missingId;
      }

      id = R.id.btn_filter_submit;
      Button btnFilterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSubmit == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sheet_btn_container;
      LinearLayout sheetBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetBtnContainer == null) {
        break missingId;
      }

      id = R.id.sheet_title_container;
      FrameLayout sheetTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitleContainer == null) {
        break missingId;
      }

      // tab_course_status, tab_course_type and tab_students are three separate ids, each bound to
      // its own TopTabView field, so a layout must declare all three.
      id = R.id.tab_course_status;
      TopTabView tabCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tabCourseStatus == null) {
        break missingId;
      }

      id = R.id.tab_course_type;
      TopTabView tabCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tabCourseType == null) {
        break missingId;
      }

      id = R.id.tab_students;
      TopTabView tabStudents = ViewBindings.findChildViewById(rootView, id);
      if (tabStudents == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new VkgScheduleFragmentDialogFilterBinding((ConstraintLayout) rootView,
          btnFilterDismiss, btnFilterReset, btnFilterSubmit, errorView, loadingView, recyclerView,
          sheetBtnContainer, sheetTitleContainer, tabCourseStatus, tabCourseType, tabStudents,
          tvFilterTitle);
    }
    // Resolves the leftover numeric id to its resource name for the message; the
    // NullPointerException reports a layout missing a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
