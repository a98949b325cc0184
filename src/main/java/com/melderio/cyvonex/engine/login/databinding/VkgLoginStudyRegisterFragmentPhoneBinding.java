/*
 * Binds the phone registration layout to typed fields: the register button, the LoginTypeBar and
 * PrivacyBar widgets, a sign-in button and a title. It has the same shape as the email variant
 * minus the account input. inflate creates the tree, optionally adds it to a parent, and delegates
 * to bind. bind resolves the five children in order and throws on the first one absent, so a
 * returned binding never holds a null field.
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
public final class VkgLoginStudyRegisterFragmentPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bRegister;

  @NonNull
  public final LoginTypeBar loginTypeBar;

  @NonNull
  public final PrivacyBar privacyBar;

  /**
   * Declared as Button, so the view under tv_sign_in_btn must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvSignInBtn;

  @NonNull
  public final TextView tvTitle;

  private VkgLoginStudyRegisterFragmentPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bRegister, @NonNull LoginTypeBar loginTypeBar,
      @NonNull PrivacyBar privacyBar, @NonNull Button tvSignInBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bRegister = bRegister;
    this.loginTypeBar = loginTypeBar;
    this.privacyBar = privacyBar;
    this.tvSignInBtn = tvSignInBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static VkgLoginStudyRegisterFragmentPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyRegisterFragmentPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null LayoutInflater always satisfies instanceof, so XMLParseInstrumentation.inflate
    // runs. Both paths keep attachment off so the addView step alone attaches.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_study_register_fragment_phone, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_register_fragment_phone, parent, false);
    }
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyRegisterFragmentPhoneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.b_register;
      // The result is cast to the declared type when assigned. A view of a different class under
      // this id throws ClassCastException instead of falling to the missing-view path.
      Button bRegister = ViewBindings.findChildViewById(rootView, id);
      if (bRegister == null) {
        break missingId;
      }

      // Checked in order: register button, type bar, privacy bar, sign-in button, title. If the
      // type bar and title are both missing, the message names login_type_bar.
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

      id = R.id.tv_sign_in_btn;
      Button tvSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check and throws ClassCastException for a root of
      // any other type.
      return new VkgLoginStudyRegisterFragmentPhoneBinding((ConstraintLayout) rootView, bRegister,
          loginTypeBar, privacyBar, tvSignInBtn, tvTitle);
    }
    // id still holds the lookup that failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
