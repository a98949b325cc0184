/*
 * Holds typed references to the main login layout: a FrameLayout found by fl_fragment_container
 * and a VKNavBackButton found by iv_back. inflate builds the tree and calls bind. bind looks up
 * both views by ID, throws naming whichever is missing first, and casts the root to LinearLayout.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.VKNavBackButton;
import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the root view the binding was built from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final VKNavBackButton ivBack;

  private VkgLoginActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull VKNavBackButton ivBack) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_login_activity_main;
    View view;
    // Inflation goes through the monitoring agent's instrumentation
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(layoutId, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // parent must be non-null when attachToParent is true, since the view is added here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VkgLoginActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that the error message can name it.
    int id;
    // fl_fragment_container is checked before iv_back, so if both are missing only the container
    // is reported.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      VKNavBackButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new VkgLoginActivityMainBinding((LinearLayout) rootView, flFragmentContainer, ivBack);
    }
    // Turns the saved numeric ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
