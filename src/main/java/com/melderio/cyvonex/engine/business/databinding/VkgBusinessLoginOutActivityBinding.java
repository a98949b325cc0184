/*
 * Binds the login-out layout, a LinearLayout root with two TextViews, to typed fields. The inflate
 * methods build the view tree from the layout resource and hand it to bind. bind looks up each
 * child by id and either returns a binding that holds them or throws, naming the first id it could
 * not find. Callers then reach the views through the public fields and getRoot.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgBusinessLoginOutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelLoginout;

  @NonNull
  public final TextView sureLoginout;

  private VkgBusinessLoginOutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelLoginout, @NonNull TextView sureLoginout) {
    this.rootView = rootView;
    this.cancelLoginout = cancelLoginout;
    this.sureLoginout = sureLoginout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgBusinessLoginOutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgBusinessLoginOutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the negated instanceof test is false, so the else branch runs and
    // inflation goes through XMLParseInstrumentation.inflate. Both branches pass false for
    // attaching.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_business_login_out_activity, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_business_login_out_activity,
          parent, false);
    }
    // Attaching happens here rather than in the inflater, so the returned root is the layout's own
    // view and not the parent. parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgBusinessLoginOutActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, while
    // finding every view leaves by returning.
    missingId: {
      id = R.id.cancel_loginout;
      TextView cancelLoginout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoginout == null) {
        break missingId;
      }

      id = R.id.sure_loginout;
      TextView sureLoginout = ViewBindings.findChildViewById(rootView, id);
      if (sureLoginout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type fails with
      // ClassCastException.
      return new VkgBusinessLoginOutActivityBinding((LinearLayout) rootView, cancelLoginout,
          sureLoginout);
    }
    // Reached only after a break, while id still holds the failed lookup. A tree without
    // sure_loginout, for example, gives a message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
