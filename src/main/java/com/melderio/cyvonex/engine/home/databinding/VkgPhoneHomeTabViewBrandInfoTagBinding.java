/*
 * Wraps the vkg_phone_home_tab_view_brand_info_tag layout, whose root is itself a TextView,
 * exposing that same view as both getRoot() and text1. The inflate overloads inflate the layout
 * and pass it to bind, which only checks for null and casts, since there are no children to look
 * up.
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
public final class VkgPhoneHomeTabViewBrandInfoTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; the layout consists of the one TextView.
   */
  @NonNull
  public final TextView text1;

  private VkgPhoneHomeTabViewBrandInfoTagBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeTabViewBrandInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeTabViewBrandInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_phone_home_tab_view_brand_info_tag, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_tab_view_brand_info_tag, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeTabViewBrandInfoTagBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail here, so a null root is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root passed in is not a TextView.
    TextView text1 = (TextView) rootView;

    return new VkgPhoneHomeTabViewBrandInfoTagBinding((TextView) rootView, text1);
  }
}
