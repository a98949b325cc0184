/*
 * Binds the vkg_phone_home_fragment_schedule_class layout, a FrameLayout root with an error view
 * and a FrameLayout container, to typed fields. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds both children by id and builds the binding, or throws naming
 * whichever id was missing first.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeFragmentScheduleClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private VkgPhoneHomeFragmentScheduleClassBinding(@NonNull FrameLayout rootView,
      @NonNull CommonErrorView errorView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeFragmentScheduleClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeFragmentScheduleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_phone_home_fragment_schedule_class, parent, false);
    } else {
      // Attaching is kept false so that the returned view is the layout root that bind expects,
      // not the parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_fragment_schedule_class, parent, false);
    }
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeFragmentScheduleClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The error view is looked up before the container. If both are absent, only error_view is
    // reported.
    missingId: {
      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or ClassCastException is thrown
      // here.
      return new VkgPhoneHomeFragmentScheduleClassBinding((FrameLayout) rootView, errorView,
          fragmentContainer);
    }
    // Reached only after a break, with id naming the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
