/*
 * Binds one country list row that holds two TextViews, one for the code and one for the name.
 * inflate builds the tree from R.layout.vkg_login_layout_country_code_item, attaches it when
 * asked, and then calls bind. bind finds country_code and then country_name, and builds the
 * holder. The root is kept as a plain View, so bind accepts any root type.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginLayoutCountryCodeItemBinding implements ViewBinding {
  /**
   * Typed as View, so bind passes the root through without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  private VkgLoginLayoutCountryCodeItemBinding(@NonNull View rootView,
      @NonNull TextView countryCode, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginLayoutCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginLayoutCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.vkg_login_layout_country_code_item, parent, false);
    }else {
    		root = XMLParseInstrumentation.inflate(inflater,R.layout.vkg_login_layout_country_code_item, parent, false);
    	}
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginLayoutCountryCodeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves id naming the first of country_code and
    // country_name that is absent.
    missingId: {
      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The root is stored uncast, so a mismatch in root type cannot fail here.
      return new VkgLoginLayoutCountryCodeItemBinding(rootView, countryCode, countryName);
    }
    // Example: if country_code is found but country_name is not, id holds R.id.country_name and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
