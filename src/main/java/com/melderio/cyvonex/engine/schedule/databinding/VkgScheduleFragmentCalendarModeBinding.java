/*
 * View binding for the calendar-mode schedule layout. inflate expands the layout and passes its
 * root to bind, which looks up eight required child views by id and keeps them in public final
 * fields next to the root ConstraintLayout. The lookup is all-or-nothing: the first absent id
 * stops the search and bind throws rather than returning a partly filled binding.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.melderio.cyvonex.engine.schedule.R;
import com.melderio.cyvonex.engine.schedule.widget.CalendarLinearLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleFragmentCalendarModeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarLinearLayout contentView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final FrameLayout expandCollapse;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final CommonLoadingView progressBar;

  @NonNull
  public final RecyclerView recySchedule;

  private VkgScheduleFragmentCalendarModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull CalendarLinearLayout contentView, @NonNull CommonErrorView errorView,
      @NonNull FrameLayout expandCollapse, @NonNull ImageView imgUp,
      @NonNull CommonLoadingView progressBar, @NonNull RecyclerView recySchedule) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.expandCollapse = expandCollapse;
    this.imgUp = imgUp;
    this.progressBar = progressBar;
    this.recySchedule = recySchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleFragmentCalendarModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleFragmentCalendarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation. Either way attachToRoot is false, so parent only supplies layout
    // parameters here.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_schedule_fragment_calendar_mode, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_fragment_calendar_mode, parent, false);
    }
    // Attachment happens after inflation, so parent must be non-null whenever attachToParent is
    // true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleFragmentCalendarModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if expand_collapse is absent, the four earlier lookups succeed, the fifth
    // breaks out, and the error names that resource; only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById returns null when no matching view exists, which triggers the break
      // below.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.contentView;
      CalendarLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      FrameLayout expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CommonLoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recy_schedule;
      RecyclerView recySchedule = ViewBindings.findChildViewById(rootView, id);
      if (recySchedule == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new VkgScheduleFragmentCalendarModeBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, contentView, errorView, expandCollapse, imgUp, progressBar, recySchedule);
    }
    // Converts the numeric id left by the break into its resource name for the message; the
    // NullPointerException marks a layout that lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
