/*
 * Holds typed references to the vkg_login_fragment_signin layout, whose root is a LinearLayout.
 * The two inflate overloads create the root and pass it to bind. bind exposes the root twice, as
 * rootView for getRoot and as the public field activityMain. It looks up fifteen required
 * descendants by id in a fixed order and throws with the resource name of the first one it cannot
 * find.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CountDownTextView;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.PhoneNumberInputLayout;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginFragmentSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root by a cast, not by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout activityMain;

  /**
   * bCode is a CountDownTextView from the common UI package, and several fields below use the
   * login widgets SingleLineInputLayout and PhoneNumberInputLayout. The lookups in bind are
   * checked against these types, so a layout that uses another class for one of these ids fails
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final CountDownTextView bCode;

  @NonNull
  public final Button bForget;

  @NonNull
  public final Button bLogin;

  @NonNull
  public final CheckBox checkToCode;

  @NonNull
  public final FrameLayout containerVerifyCode;

  @NonNull
  public final SingleLineInputLayout etCode;

  @NonNull
  public final SingleLineInputLayout etValidate;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout llValidate;

  @NonNull
  public final SingleLineInputLayout mailLayout;

  @NonNull
  public final PhoneNumberInputLayout phoneNumLayout;

  @NonNull
  public final SingleLineInputLayout pwdLayout;

  @NonNull
  public final RelativeLayout relativeCheck;

  @NonNull
  public final Button toRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; rootView and
   * activityMain receive the same view.
   */
  private VkgLoginFragmentSigninBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull CountDownTextView bCode, @NonNull Button bForget,
      @NonNull Button bLogin, @NonNull CheckBox checkToCode,
      @NonNull FrameLayout containerVerifyCode, @NonNull SingleLineInputLayout etCode,
      @NonNull SingleLineInputLayout etValidate, @NonNull ImageView ivCode,
      @NonNull RelativeLayout llValidate, @NonNull SingleLineInputLayout mailLayout,
      @NonNull PhoneNumberInputLayout phoneNumLayout, @NonNull SingleLineInputLayout pwdLayout,
      @NonNull RelativeLayout relativeCheck, @NonNull Button toRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bCode = bCode;
    this.bForget = bForget;
    this.bLogin = bLogin;
    this.checkToCode = checkToCode;
    this.containerVerifyCode = containerVerifyCode;
    this.etCode = etCode;
    this.etValidate = etValidate;
    this.ivCode = ivCode;
    this.llValidate = llValidate;
    this.mailLayout = mailLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.pwdLayout = pwdLayout;
    this.relativeCheck = relativeCheck;
    this.toRegister = toRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginFragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginFragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, so this gets the layout root back;
    // parent, if given, only supplies layout params here.
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_fragment_signin, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_fragment_signin, parent, false);
    }
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    // The root is attached before bind, so a bind failure leaves it already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a LinearLayout. Because the cast below comes before any lookup, a root
   * of the wrong type fails with ClassCastException before any id is checked.
   */
  @NonNull
  public static VkgLoginFragmentSigninBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check breaks out of the block, id still names the
    // view that was not found.
    int id;
    missingId: {
      LinearLayout activityMain = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null: with both et_code and tv_title
      // absent, only et_code is reported.
      id = R.id.b_code;
      CountDownTextView bCode = ViewBindings.findChildViewById(rootView, id);
      if (bCode == null) {
        break missingId;
      }

      id = R.id.b_forget;
      Button bForget = ViewBindings.findChildViewById(rootView, id);
      if (bForget == null) {
        break missingId;
      }

      id = R.id.b_login;
      Button bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.check_to_code;
      CheckBox checkToCode = ViewBindings.findChildViewById(rootView, id);
      if (checkToCode == null) {
        break missingId;
      }

      id = R.id.container_verify_code;
      FrameLayout containerVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (containerVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      SingleLineInputLayout etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_validate;
      SingleLineInputLayout etValidate = ViewBindings.findChildViewById(rootView, id);
      if (etValidate == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll_validate;
      RelativeLayout llValidate = ViewBindings.findChildViewById(rootView, id);
      if (llValidate == null) {
        break missingId;
      }

      id = R.id.mail_layout;
      SingleLineInputLayout mailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailLayout == null) {
        break missingId;
      }

      id = R.id.phone_num_layout;
      PhoneNumberInputLayout phoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      SingleLineInputLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.relative_check;
      RelativeLayout relativeCheck = ViewBindings.findChildViewById(rootView, id);
      if (relativeCheck == null) {
        break missingId;
      }

      id = R.id.to_register;
      Button toRegister = ViewBindings.findChildViewById(rootView, id);
      if (toRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the second cast of rootView repeats
      // the one that produced activityMain.
      return new VkgLoginFragmentSigninBinding((LinearLayout) rootView, activityMain, bCode, bForget,
          bLogin, checkToCode, containerVerifyCode, etCode, etValidate, ivCode, llValidate,
          mailLayout, phoneNumLayout, pwdLayout, relativeCheck, toRegister, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id, so the NullPointerException
    // message names the view as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
