/*
 * Typed view holder for the child-list layout, which has a LinearLayout root. inflate loads the
 * layout and hands the root to bind, which finds the list, its container, an error view, a loading
 * view and a max-reached text by ID. All five are required, so every field is non-null on a
 * returned instance, and a missing one makes bind throw a NullPointerException naming it.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenActivityChildListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final LinearLayout childListContainer;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final TextView tvReachMax;

  /**
   * Private, so only bind constructs instances, after every argument has been found.
   */
  private VkgChildrenActivityChildListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childList, @NonNull LinearLayout childListContainer,
      @NonNull CommonErrorView errorView, @NonNull CommonLoadingView loadingView,
      @NonNull TextView tvReachMax) {
    this.rootView = rootView;
    this.childList = childList;
    this.childListContainer = childListContainer;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.tvReachMax = tvReachMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenActivityChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenActivityChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test passes, so XMLParseInstrumentation.inflate
    // does the work. Attaching is deferred to the explicit addView below.
    if (!(inflater instanceof LayoutInflater)) root = inflater.inflate(R.layout.vkg_children_activity_child_list, parent, false);
    else root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_activity_child_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenActivityChildListBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. A null result breaks out of missingId with
    // id still set, so the message reports that exact view.
    int id;
    missingId: {
      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.child_list_container;
      LinearLayout childListContainer = ViewBindings.findChildViewById(rootView, id);
      if (childListContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Example: if child_list, child_list_container and error_view are found but loading_view is
      // not, the block exits here with id equal to R.id.loading_view, and tv_reach_max is never
      // looked up.
      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_reach_max;
      TextView tvReachMax = ViewBindings.findChildViewById(rootView, id);
      if (tvReachMax == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root is another class fails here with
      // ClassCastException.
      return new VkgChildrenActivityChildListBinding((LinearLayout) rootView, childList,
          childListContainer, errorView, loadingView, tvReachMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
