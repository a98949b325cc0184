/*
 * Binds the login-type selector layout, a LinearLayout root holding a mail option and a phone
 * option, to typed fields. inflate creates the tree, optionally adds it to a parent, and delegates
 * to bind. bind resolves both TextViews by id and reuses the root as the container. A missing
 * child makes bind throw with the resource name of that id.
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
public final class VkgLoginStudyLayoutLoginTypeBinding implements ViewBinding {
  /**
   * Same object as loginTypeContainer, because bind passes rootView to both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginTypeContainer;

  @NonNull
  public final TextView tvLoginMail;

  @NonNull
  public final TextView tvLoginPhone;

  private VkgLoginStudyLayoutLoginTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginTypeContainer, @NonNull TextView tvLoginMail,
      @NonNull TextView tvLoginPhone) {
    this.rootView = rootView;
    this.loginTypeContainer = loginTypeContainer;
    this.tvLoginMail = tvLoginMail;
    this.tvLoginPhone = tvLoginPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. The caller is responsible for placing getRoot() in a hierarchy.
   */
  @NonNull
  public static VkgLoginStudyLayoutLoginTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyLayoutLoginTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null LayoutInflater satisfies the instanceof check, so the instrumented path runs.
    // Attachment is deferred to addView below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_study_layout_login_type, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_layout_login_type, parent, false);
    }
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyLayoutLoginTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child can be reported.
      LinearLayout loginTypeContainer = (LinearLayout) rootView;

      id = R.id.tv_login_mail;
      TextView tvLoginMail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMail == null) {
        break missingId;
      }

      // Lookups run mail first, then phone. If both are absent, only tv_login_mail is named in the
      // exception.
      id = R.id.tv_login_phone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      return new VkgLoginStudyLayoutLoginTypeBinding((LinearLayout) rootView, loginTypeContainer,
          tvLoginMail, tvLoginPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
