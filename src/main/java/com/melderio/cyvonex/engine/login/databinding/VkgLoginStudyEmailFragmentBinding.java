/*
 * Holds typed references to the six child views of the vkg_login_study_email_fragment layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout, which passes the new root
 * to bind, or call bind on a root they already have. bind looks up each child by id and throws if
 * one is absent, so a constructed binding has every field non-null. All fields are final and set
 * once in the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
public final class VkgLoginStudyEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final LoginTypeBar loginTypeBar;

  @NonNull
  public final PrivacyBar privacyBar;

  @NonNull
  public final Button tvSignUpBtn;

  @NonNull
  public final TextView tvTitle;

  private VkgLoginStudyEmailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bLogin, @NonNull EditText etAccount, @NonNull LoginTypeBar loginTypeBar,
      @NonNull PrivacyBar privacyBar, @NonNull Button tvSignUpBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.etAccount = etAccount;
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

  @NonNull
  public static VkgLoginStudyEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, so inflation goes through
    // XMLParseInstrumentation.inflate; attach is always passed as false here and is handled
    // separately below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_login_study_email_fragment, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_email_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyEmailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first absent
    // view in listed order; e.g. if b_login is found but et_account is not, the exception names
    // et_account even when later views are also missing.
    missingId: {
      id = R.id.b_login;
      Button bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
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

      // Reached only after all six lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new VkgLoginStudyEmailFragmentBinding((ConstraintLayout) rootView, bLogin, etAccount,
          loginTypeBar, privacyBar, tvSignUpBtn, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
