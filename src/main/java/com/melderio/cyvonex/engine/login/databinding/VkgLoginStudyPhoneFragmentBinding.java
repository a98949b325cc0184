/*
 * Binds the phone login screen layout, a ConstraintLayout root, to typed fields. Those fields are
 * the login button, the custom LoginTypeBar and PrivacyBar widgets, a sign-up button and a title.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind resolves
 * the five children by id in a fixed order and throws on the first one that is absent, so a
 * returned binding has every field set.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar;
import com.melderio.cyvonex.engine.login.widget.PrivacyBar;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginStudyPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bLogin;

  /**
   * Typed as the module's own widget, so the view with this id must be a LoginTypeBar or a
   * subclass of it.
   */
  @NonNull
  public final LoginTypeBar loginTypeBar;

  @NonNull
  public final PrivacyBar privacyBar;

  @NonNull
  public final Button tvSignUpBtn;

  @NonNull
  public final TextView tvTitle;

  private VkgLoginStudyPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bLogin, @NonNull LoginTypeBar loginTypeBar,
      @NonNull PrivacyBar privacyBar, @NonNull Button tvSignUpBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.loginTypeBar = loginTypeBar;
    this.privacyBar = privacyBar;
    this.tvSignUpBtn = tvSignUpBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment. The caller adds getRoot() where needed.
   */
  @NonNull
  public static VkgLoginStudyPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null LayoutInflater passes instanceof, so inflation uses
    // XMLParseInstrumentation.inflate. Both paths pass false so attaching happens only below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_study_phone_fragment, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_phone_fragment, parent, false);
    }
    // A null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyPhoneFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.b_login;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of returning null.
      Button bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.login_type_bar;
      LoginTypeBar loginTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeBar == null) {
        break missingId;
      }

      id = R.id.privacy_bar;
      PrivacyBar privacyBar = ViewBindings.findChildViewById(rootView, id);
      if (privacyBar == null) {
        break missingId;
      }

      // Despite its name, the field is typed Button, so the view under this id must be a Button.
      id = R.id.tv_sign_up_btn;
      Button tvSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: with all five found, the cast of rootView is the last check. A
      // non-ConstraintLayout root fails only here, after every lookup succeeded.
      return new VkgLoginStudyPhoneFragmentBinding((ConstraintLayout) rootView, bLogin,
          loginTypeBar, privacyBar, tvSignUpBtn, tvTitle);
    }
    // id holds whichever lookup failed, such as R.id.privacy_bar, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
