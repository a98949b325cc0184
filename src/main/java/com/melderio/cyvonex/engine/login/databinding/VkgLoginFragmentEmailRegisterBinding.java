/*
 * Binds the email register fragment layout, which exposes only its CoordinatorLayout root. inflate
 * builds the tree, and bind wraps it after a null check and a cast. No child views are looked up,
 * so views inside the root cannot make bind fail.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginFragmentEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private VkgLoginFragmentEmailRegisterBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginFragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginFragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final int layoutId = R.layout.vkg_login_fragment_email_register;
    View root;
    // Any non-null inflater passes the instanceof test, so XMLParseInstrumentation builds the tree
    // with attach always false.
    root = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    // The root is added to the parent only here. A true attachToParent therefore requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginFragmentEmailRegisterBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException naming rootView. A non-null root that is not a
    // CoordinatorLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VkgLoginFragmentEmailRegisterBinding((CoordinatorLayout) rootView);
  }
}
