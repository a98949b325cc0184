/*
 * Binds one list item of the site-choice screen: a FrameLayout root holding a background image, a
 * site logo and two text views. inflate creates the item from its layout resource, optionally adds
 * it to a parent, and passes it to bind. bind resolves the four children by id and returns a
 * binding, or throws a NullPointerException naming the first id it cannot find.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgBusinessSiteChoiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSiteLogo;

  @NonNull
  public final TextView tvSiteDesc;

  @NonNull
  public final TextView tvSiteName;

  private VkgBusinessSiteChoiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivSiteLogo, @NonNull TextView tvSiteDesc,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivSiteLogo = ivSiteLogo;
    this.tvSiteDesc = tvSiteDesc;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgBusinessSiteChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Inside a RecyclerView adapter the three-argument form with the list
    // as parent and attachToParent false lets the item receive the list's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgBusinessSiteChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater this negated instanceof check is false, so inflation takes the
    // XMLParseInstrumentation.inflate branch. Both calls pass false for attaching.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_business_site_choice_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_business_site_choice_item,
          parent, false);
    }
    // Attaching is done by hand after inflation, so the method still returns the item's own root.
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgBusinessSiteChoiceItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order background, logo, description, name. The first null breaks out with
    // id set to that view's resource id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_site_logo;
      ImageView ivSiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteLogo == null) {
        break missingId;
      }

      id = R.id.tv_site_desc;
      TextView tvSiteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteDesc == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new VkgBusinessSiteChoiceItemBinding((FrameLayout) rootView, ivBackground, ivSiteLogo,
          tvSiteDesc, tvSiteName);
    }
    // Builds the error text from the full resource name of the id that failed, for example the
    // name of tv_site_desc if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
