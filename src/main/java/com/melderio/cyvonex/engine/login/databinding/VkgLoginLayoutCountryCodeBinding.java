/*
 * Binds the country-code layout, a LinearLayout root that holds a TextView for the code. inflate
 * builds the tree from R.layout.vkg_login_layout_country_code, attaches it when asked, and then
 * calls bind. bind reuses the root as layoutCountryCode and finds text_country_code by id. The
 * text view is required; without it, a NullPointerException names the id.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginLayoutCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutCountryCode;

  @NonNull
  public final TextView textCountryCode;

  private VkgLoginLayoutCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCountryCode, @NonNull TextView textCountryCode) {
    this.rootView = rootView;
    this.layoutCountryCode = layoutCountryCode;
    this.textCountryCode = textCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginLayoutCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginLayoutCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.vkg_login_layout_country_code, parent, false);
    }else {
    		root = XMLParseInstrumentation.inflate(inflater,R.layout.vkg_login_layout_country_code, parent, false);
    	}
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginLayoutCountryCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This value comes from casting the root, not from a lookup, so it cannot trigger the break;
      // it fails only with a ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutCountryCode = (LinearLayout) rootView;

      // This is the only lookup that can fail, so a missing view always leads to an exception
      // naming text_country_code.
      id = R.id.text_country_code;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      return new VkgLoginLayoutCountryCodeBinding((LinearLayout) rootView, layoutCountryCode,
          textCountryCode);
    }
    // Converts the numeric id into its resource name, so the message shows a readable id instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
