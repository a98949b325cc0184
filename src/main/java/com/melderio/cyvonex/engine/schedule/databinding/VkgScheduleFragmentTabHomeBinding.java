/*
 * Binds the schedule home layout: a FrameLayout root holding error and loading views and a normal
 * content layout with a filter button, a tab row of two TopTabView tabs (calendar and list) and a
 * ViewPager2. inflate builds the layout and hands the root to bind, and bind can also be called on
 * a root that was inflated elsewhere. bind resolves all eight children by ID before building the
 * binding, so a binding exists only when every child was found.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.melderio.cyvonex.engine.schedule.R;
import com.melderio.cyvonex.engine.schedule.widget.TopTabView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleFragmentTabHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final TopTabView tabCalendar;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TopTabView tabList;

  @NonNull
  public final ViewPager2 viewPager;

  private VkgScheduleFragmentTabHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull CommonErrorView errorView,
      @NonNull CommonLoadingView loadingView, @NonNull ConstraintLayout normalLayout,
      @NonNull TopTabView tabCalendar, @NonNull LinearLayout tabLayout,
      @NonNull TopTabView tabList, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.normalLayout = normalLayout;
    this.tabCalendar = tabCalendar;
    this.tabLayout = tabLayout;
    this.tabList = tabList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleFragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root keeps no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleFragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // The layout is never attached during inflation. Keeping attachToRoot false makes the inflate
    // call return the inflated root and not the parent.
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.vkg_schedule_fragment_tab_home, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_fragment_tab_home, parent, false);}
    // Adds the root to parent only on request. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleFragmentTabHomeBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so the code after the labeled block can report which view was
    // missing.
    int id;
    // Each failed lookup breaks out of the block with id left at the first missing view in this
    // order. For example, if btn_filter and view_pager are both absent, only btn_filter is
    // reported.
    missingId: {
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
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

      id = R.id.normal_layout;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.tab_calendar;
      TopTabView tabCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tabCalendar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_list;
      TopTabView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has another type, even
      // when all eight children were found.
      return new VkgScheduleFragmentTabHomeBinding((FrameLayout) rootView, btnFilter, errorView,
          loadingView, normalLayout, tabCalendar, tabLayout, tabList, viewPager);
    }
    // Runs only after a break, and converts the stored numeric ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
