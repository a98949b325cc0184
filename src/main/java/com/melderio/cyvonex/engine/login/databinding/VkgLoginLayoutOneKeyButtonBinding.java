/*
 * Wraps the one-key button layout and exposes only its LinearLayout root. inflate builds the tree
 * from R.layout.vkg_login_layout_one_key_button, attaches it when asked, and then calls bind. bind
 * checks the root for null and casts it, without looking up any child.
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
public final class VkgLoginLayoutOneKeyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VkgLoginLayoutOneKeyButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginLayoutOneKeyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginLayoutOneKeyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.vkg_login_layout_one_key_button, parent, false);
    }else {
    		root = XMLParseInstrumentation.inflate(inflater,R.layout.vkg_login_layout_one_key_button, parent, false);
    	}
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginLayoutOneKeyButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, because the annotation does not enforce
    // non-null arguments.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child view is required, so the only way this can fail is a ClassCastException when the
    // root is not a LinearLayout.
    return new VkgLoginLayoutOneKeyButtonBinding((LinearLayout) rootView);
  }
}
