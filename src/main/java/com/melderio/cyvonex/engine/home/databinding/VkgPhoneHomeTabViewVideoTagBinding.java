/*
 * Binds a layout made of one TextView, which serves as both the root and text1. inflate builds the
 * view through the instrumented path and passes it to bind, which only casts it.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeTabViewVideoTagBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same TextView as text1.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private VkgPhoneHomeTabViewVideoTagBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeTabViewVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeTabViewVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_phone_home_tab_view_video_tag;
    View root;
    // This branch is taken only when inflater is null; otherwise XMLParseInstrumentation.inflate
    // builds the view.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeTabViewVideoTagBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts below and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new VkgPhoneHomeTabViewVideoTagBinding((TextView) rootView, text1);
  }
}
