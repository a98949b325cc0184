/*
 * Holds typed references to the views of the country-code list layout. bind requires five
 * children: the big-letter text, the error view, the list container, the region RecyclerView and
 * the search view. It throws, naming the first of these that is absent. ivBack, linerChoose and
 * tvTitle are looked up with no check and may be null, which is why their fields are marked
 * Nullable. layoutNormal is not a child but the root itself cast to LinearLayout, so it and
 * getRoot() return the same object.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.SearchView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivityCountryCodeListBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as layoutNormal.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigLatter;

  @NonNull
  public final CommonErrorView errorView;

  /**
   * Null when the inflated layout has no iv_back, so callers must check it before use.
   */
  @Nullable
  public final ImageButton ivBack;

  @Nullable
  public final RelativeLayout linerChoose;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final SearchView searchView;

  @Nullable
  public final TextView tvTitle;

  private VkgLoginActivityCountryCodeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bigLatter, @NonNull CommonErrorView errorView,
      @Nullable ImageButton ivBack, @NonNull LinearLayout layoutNormal,
      @Nullable RelativeLayout linerChoose, @NonNull FrameLayout listContainer,
      @NonNull RecyclerView regionList, @NonNull SearchView searchView,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.bigLatter = bigLatter;
    this.errorView = errorView;
    this.ivBack = ivBack;
    this.layoutNormal = layoutNormal;
    this.linerChoose = linerChoose;
    this.listContainer = listContainer;
    this.regionList = regionList;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivityCountryCodeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the placement of the view to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivityCountryCodeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_login_activity_country_code_list;
    View view;
    // Inflation goes through the monitoring agent's instrumentation
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(layoutId, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // parent must be non-null when attachToParent is true; the view was inflated detached, so it
    // is attached here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VkgLoginActivityCountryCodeListBinding bind(@NonNull View rootView) {
    // Holds the ID of the last required lookup, which becomes the name in the error message after
    // a break.
    int id;
    // A required lookup that returns null breaks out of this block; the optional lookups inside it
    // never break.
    missingId: {
      id = R.id.big_latter;
      TextView bigLatter = ViewBindings.findChildViewById(rootView, id);
      if (bigLatter == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Optional in some layout variants
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);

      // The cast needs no lookup because the root is the view being bound; a root that is not a
      // LinearLayout throws ClassCastException here, before list_container is checked.
      LinearLayout layoutNormal = (LinearLayout) rootView;

      // Looked up by its resource ID directly, without updating id, so a missing optional view
      // never stops binding and is never the one reported.
      RelativeLayout linerChoose = ViewBindings.findChildViewById(rootView, R.id.liner_choose);

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.region_list;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);

      // Reached only when all five required views were found; the three optional ones are passed
      // through even if null.
      return new VkgLoginActivityCountryCodeListBinding((LinearLayout) rootView, bigLatter,
          errorView, ivBack, layoutNormal, linerChoose, listContainer, regionList, searchView,
          tvTitle);
    }
    // Resolves the ID saved before the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
