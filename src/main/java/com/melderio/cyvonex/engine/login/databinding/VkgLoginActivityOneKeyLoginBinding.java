/*
 * Wraps the one-key login layout in a typed handle whose root is a ConstraintLayout and which
 * exposes no child views. Both inflate overloads build the view tree and pass it to bind, which
 * checks the root and casts it. Callers then use getRoot or the root field, and both refer to the
 * same object.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the same cast in bind as rootView, so it is the identical ConstraintLayout and not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout root;

  private VkgLoginActivityOneKeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final int layoutId = R.layout.vkg_login_activity_one_key_login;
    View root;
    // A non-null inflater always passes this instanceof test, so the tree is built through
    // XMLParseInstrumentation. It gets the same layout id and parent, and attach is always false.
    root = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    // The root is attached only here, and only on request. With attachToParent true the parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView. A non-null root that is
    // not a ConstraintLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout root = (ConstraintLayout) rootView;

    return new VkgLoginActivityOneKeyLoginBinding((ConstraintLayout) rootView, root);
  }
}
