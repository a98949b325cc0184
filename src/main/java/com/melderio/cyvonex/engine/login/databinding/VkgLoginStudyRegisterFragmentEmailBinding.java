/*
 * Binds the email registration layout to typed fields: the register button, an account EditText,
 * the LoginTypeBar and PrivacyBar widgets, a sign-in button and a title. inflate creates the tree
 * and passes it to bind. bind finds the six children by id in order and throws with the resource
 * name of the first one missing. A binding is returned only when all six are present and the root
 * is a ConstraintLayout.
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
public final class VkgLoginStudyRegisterFragmentEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bRegister;

  /**
   * This layout's only text input. The phone registration binding has no such field.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final LoginTypeBar loginTypeBar;

  @NonNull
  public final PrivacyBar privacyBar;

  /**
   * Typed Button although named like a TextView, so the view with this id must be a Button.
   */
  @NonNull
  public final Button tvSignInBtn;

  @NonNull
  public final TextView tvTitle;

  private VkgLoginStudyRegisterFragmentEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bRegister, @NonNull EditText etAccount,
      @NonNull LoginTypeBar loginTypeBar, @NonNull PrivacyBar privacyBar,
      @NonNull Button tvSignInBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bRegister = bRegister;
    this.etAccount = etAccount;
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
   * Inflates without a parent. Attaching getRoot() is left to the caller.
   */
  @NonNull
  public static VkgLoginStudyRegisterFragmentEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyRegisterFragmentEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this negated instanceof is false, so the instrumented inflate
    // runs. Attachment is false here so that only the addView step below attaches.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_study_register_fragment_email, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_register_fragment_email, parent, false);
    }
    // parent is nullable, but true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyRegisterFragmentEmailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.b_register;
      // The generic result is cast to Button on assignment. A view of another class under
      // b_register throws ClassCastException rather than reaching the null check.
      Button bRegister = ViewBindings.findChildViewById(rootView, id);
      if (bRegister == null) {
        break missingId;
      }

      // Lookup order matters for the message. For example, if et_account and tv_title are both
      // absent, only et_account is reported, since the block exits at the first null.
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

      // The cast of rootView throws ClassCastException for a non-ConstraintLayout root, after all
      // six lookups have passed.
      return new VkgLoginStudyRegisterFragmentEmailBinding((ConstraintLayout) rootView, bRegister,
          etAccount, loginTypeBar, privacyBar, tvSignInBtn, tvTitle);
    }
    // getResourceName maps the failed id to its qualified resource name. The exception is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
