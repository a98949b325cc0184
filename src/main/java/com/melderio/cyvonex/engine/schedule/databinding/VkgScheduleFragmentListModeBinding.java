/*
 * Holds typed references to the views of the list-mode schedule screen: a ConstraintLayout root
 * with an error view, a loading view, a refresh layout, a RecyclerView and a sub-tab bar with
 * booked and completed tabs. Callers either call inflate, which builds the layout and then calls
 * bind, or pass an already inflated root straight to bind. bind looks up each child by ID once and
 * throws if any is absent, so every public field is final and set to a found view.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melderio.cyvonex.engine.commonui.view.VKSmartRefreshLayout;
import com.melderio.cyvonex.engine.schedule.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleFragmentListModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout instead of plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final CommonLoadingView progressBar;

  @NonNull
  public final RecyclerView recySchedule;

  @NonNull
  public final VKSmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView subTabBooked;

  @NonNull
  public final TextView subTabCompleted;

  @NonNull
  public final LinearLayout subTabContainer;

  private VkgScheduleFragmentListModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonErrorView errorView, @NonNull CommonLoadingView progressBar,
      @NonNull RecyclerView recySchedule, @NonNull VKSmartRefreshLayout smartRefreshLayout,
      @NonNull TextView subTabBooked, @NonNull TextView subTabCompleted,
      @NonNull LinearLayout subTabContainer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recySchedule = recySchedule;
    this.smartRefreshLayout = smartRefreshLayout;
    this.subTabBooked = subTabBooked;
    this.subTabCompleted = subTabCompleted;
    this.subTabContainer = subTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleFragmentListModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleFragmentListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // Inflation always passes false for attaching. A given parent is used only so the root's
    // layout params can be built for it, and attaching is done separately below.
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.vkg_schedule_fragment_list_mode, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_fragment_list_mode, parent, false);}
    // Attaching here, after inflation, leaves root as the inflated layout itself; it is what bind
    // needs. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleFragmentListModeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // The lookups run in this fixed order and the first absent view ends the block. For example,
    // if progress_bar is missing, id equals R.id.progress_bar and the later lookups never run.
    missingId: {
      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.smart_refresh_layout;
      VKSmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sub_tab_booked;
      TextView subTabBooked = ViewBindings.findChildViewById(rootView, id);
      if (subTabBooked == null) {
        break missingId;
      }

      id = R.id.sub_tab_completed;
      TextView subTabCompleted = ViewBindings.findChildViewById(rootView, id);
      if (subTabCompleted == null) {
        break missingId;
      }

      id = R.id.sub_tab_container;
      LinearLayout subTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTabContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new VkgScheduleFragmentListModeBinding((ConstraintLayout) rootView, errorView,
          progressBar, recySchedule, smartRefreshLayout, subTabBooked, subTabCompleted,
          subTabContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
