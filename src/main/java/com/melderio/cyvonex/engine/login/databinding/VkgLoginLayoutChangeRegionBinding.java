/*
 * Wraps the change-region layout, whose root LinearLayout is also its only exposed view. inflate
 * builds the tree from R.layout.vkg_login_layout_change_region, attaches it when asked, and then
 * calls bind. bind checks the root for null and casts it; it does no lookups of child views.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginLayoutChangeRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout containerChangeRegion;

  private VkgLoginLayoutChangeRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerChangeRegion) {
    this.rootView = rootView;
    this.containerChangeRegion = containerChangeRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginLayoutChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginLayoutChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.vkg_login_layout_change_region, parent, false);
    }else {
    		root = XMLParseInstrumentation.inflate(inflater,R.layout.vkg_login_layout_change_region, parent, false);
    	}
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginLayoutChangeRegionBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name as the message, because the @NonNull
    // annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws a ClassCastException here.
    LinearLayout containerChangeRegion = (LinearLayout) rootView;

    return new VkgLoginLayoutChangeRegionBinding((LinearLayout) rootView, containerChangeRegion);
  }
}
