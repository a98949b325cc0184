/*
 * Holds typed references to the views of the vkg_login_fragment_login_register layout, whose root
 * is a ConstraintLayout. Callers either use one of the two inflate overloads, which create the
 * root and pass it straight to bind, or call bind on a root they already have. bind looks up
 * twenty-eight required descendant views by resource id in a fixed order. It builds the binding
 * only when every one is found; otherwise it throws, naming the first id that came back null. The
 * instance holds nothing but these final references, so it cannot change once built.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.BorderLinearLayout;
import com.melderio.cyvonex.engine.login.widget.EditTextStudy;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginFragmentLoginRegisterBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and reached only through getRoot, whose ConstraintLayout
   * return type spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is a descendant that bind located by id under the root it was
   * given. All are final and set only by the private constructor, so a binding never mixes views
   * from two different inflated trees.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbPwdVisible;

  @NonNull
  public final AppCompatImageView codeImage;

  @NonNull
  public final BorderLinearLayout codeImageContainer;

  @NonNull
  public final LinearLayout containerExternalLogin;

  @NonNull
  public final LinearLayout containerExternalLoginEmailSwitch;

  @NonNull
  public final LinearLayout containerExternalLoginKakao;

  /**
   * etEmailAccount, etPass and etPhoneAccount share the EditTextStudy type, while etImageCode is a
   * plain EditText. bind's generic lookup is checked against the type of the local it is assigned
   * to, so a layout that uses another class for one of these ids fails with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final EditTextStudy etEmailAccount;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditTextStudy etPass;

  @NonNull
  public final EditTextStudy etPhoneAccount;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivLoginEmailSwitch;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View lineImageCode;

  @NonNull
  public final View linePassword;

  @NonNull
  public final LinearLayoutCompat llImageCodeContainer;

  @NonNull
  public final LinearLayoutCompat llInputContainer;

  @NonNull
  public final LinearLayoutCompat llPhoneInputContainer;

  @NonNull
  public final LinearLayoutCompat llPwdContainer;

  @NonNull
  public final LinearLayout regionContainer;

  @NonNull
  public final AppCompatTextView tvChangeType;

  @NonNull
  public final AppCompatTextView tvForgetPwd;

  @NonNull
  public final TextView tvLoginEmailSwitch;

  @NonNull
  public final TextView tvLoginKakao;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvRegionCode;

  @NonNull
  public final AppCompatTextView tvTour;

  /**
   * Private so that instances come only from bind, which has already proven every argument
   * non-null; the constructor stores the references without checking them again.
   */
  private VkgLoginFragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull CheckBox cbPwdVisible, @NonNull AppCompatImageView codeImage,
      @NonNull BorderLinearLayout codeImageContainer, @NonNull LinearLayout containerExternalLogin,
      @NonNull LinearLayout containerExternalLoginEmailSwitch,
      @NonNull LinearLayout containerExternalLoginKakao, @NonNull EditTextStudy etEmailAccount,
      @NonNull EditText etImageCode, @NonNull EditTextStudy etPass,
      @NonNull EditTextStudy etPhoneAccount, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivLoginEmailSwitch, @NonNull View lineAccount,
      @NonNull View lineImageCode, @NonNull View linePassword,
      @NonNull LinearLayoutCompat llImageCodeContainer, @NonNull LinearLayoutCompat llInputContainer,
      @NonNull LinearLayoutCompat llPhoneInputContainer, @NonNull LinearLayoutCompat llPwdContainer,
      @NonNull LinearLayout regionContainer, @NonNull AppCompatTextView tvChangeType,
      @NonNull AppCompatTextView tvForgetPwd, @NonNull TextView tvLoginEmailSwitch,
      @NonNull TextView tvLoginKakao, @NonNull AppCompatTextView tvLoginTitle,
      @NonNull AppCompatTextView tvRegionCode, @NonNull AppCompatTextView tvTour) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbPwdVisible = cbPwdVisible;
    this.codeImage = codeImage;
    this.codeImageContainer = codeImageContainer;
    this.containerExternalLogin = containerExternalLogin;
    this.containerExternalLoginEmailSwitch = containerExternalLoginEmailSwitch;
    this.containerExternalLoginKakao = containerExternalLoginKakao;
    this.etEmailAccount = etEmailAccount;
    this.etImageCode = etImageCode;
    this.etPass = etPass;
    this.etPhoneAccount = etPhoneAccount;
    this.ivBrandLogo = ivBrandLogo;
    this.ivLoginEmailSwitch = ivLoginEmailSwitch;
    this.lineAccount = lineAccount;
    this.lineImageCode = lineImageCode;
    this.linePassword = linePassword;
    this.llImageCodeContainer = llImageCodeContainer;
    this.llInputContainer = llInputContainer;
    this.llPhoneInputContainer = llPhoneInputContainer;
    this.llPwdContainer = llPwdContainer;
    this.regionContainer = regionContainer;
    this.tvChangeType = tvChangeType;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginEmailSwitch = tvLoginEmailSwitch;
    this.tvLoginKakao = tvLoginKakao;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRegionCode = tvRegionCode;
    this.tvTour = tvTour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the root detached and without a parent to take layout params from; the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static VkgLoginFragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginFragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both branches inflate with attachToRoot false, so the returned view is the layout root
    // rather than the parent; passing parent still lets inflation build layout params for it, and
    // attaching is done separately below.
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_fragment_login_register, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_fragment_login_register, parent, false);
    }
    // attachToParent true requires a non-null parent, or addView throws NullPointerException. The
    // root is added before bind runs, so if bind then throws, the root has already been attached
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree contains all the required ids and whose own class is
   * ConstraintLayout. A root of another class passes every lookup and then fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static VkgLoginFragmentLoginRegisterBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it still holds the id that
    // returned null. The labeled block gives all twenty-eight checks a single exit path to the
    // throw at the end.
    int id;
    missingId: {
      // Lookups stop at the first null, so order decides what is reported: if both btn_next and
      // tv_tour are absent, the message names btn_next only.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_pwd_visible;
      CheckBox cbPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisible == null) {
        break missingId;
      }

      id = R.id.code_image;
      AppCompatImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.code_image_container;
      BorderLinearLayout codeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeImageContainer == null) {
        break missingId;
      }

      id = R.id.container_external_login;
      LinearLayout containerExternalLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerExternalLogin == null) {
        break missingId;
      }

      id = R.id.container_external_login_email_switch;
      LinearLayout containerExternalLoginEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (containerExternalLoginEmailSwitch == null) {
        break missingId;
      }

      id = R.id.container_external_login_kakao;
      LinearLayout containerExternalLoginKakao = ViewBindings.findChildViewById(rootView, id);
      if (containerExternalLoginKakao == null) {
        break missingId;
      }

      id = R.id.et_email_account;
      EditTextStudy etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = R.id.et_image_code;
      EditText etImageCode = ViewBindings.findChildViewById(rootView, id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditTextStudy etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone_account;
      EditTextStudy etPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAccount == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_email_switch;
      ImageView ivLoginEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginEmailSwitch == null) {
        break missingId;
      }

      id = R.id.line_account;
      View lineAccount = ViewBindings.findChildViewById(rootView, id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.line_image_code;
      View lineImageCode = ViewBindings.findChildViewById(rootView, id);
      if (lineImageCode == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.ll_imageCode_container;
      LinearLayoutCompat llImageCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      LinearLayoutCompat llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_input_container;
      LinearLayoutCompat llPhoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInputContainer == null) {
        break missingId;
      }

      id = R.id.ll_pwd_container;
      LinearLayoutCompat llPwdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPwdContainer == null) {
        break missingId;
      }

      id = R.id.region_container;
      LinearLayout regionContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      AppCompatTextView tvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      AppCompatTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_email_switch;
      TextView tvLoginEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEmailSwitch == null) {
        break missingId;
      }

      id = R.id.tv_login_kakao;
      TextView tvLoginKakao = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginKakao == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_region_code;
      AppCompatTextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_tour;
      AppCompatTextView tvTour = ViewBindings.findChildViewById(rootView, id);
      if (tvTour == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast here is the only check made
      // on the type of the root itself.
      return new VkgLoginFragmentLoginRegisterBinding((ConstraintLayout) rootView, btnNext,
          cbPwdVisible, codeImage, codeImageContainer, containerExternalLogin,
          containerExternalLoginEmailSwitch, containerExternalLoginKakao, etEmailAccount,
          etImageCode, etPass, etPhoneAccount, ivBrandLogo, ivLoginEmailSwitch, lineAccount,
          lineImageCode, linePassword, llImageCodeContainer, llInputContainer,
          llPhoneInputContainer, llPwdContainer, regionContainer, tvChangeType, tvForgetPwd,
          tvLoginEmailSwitch, tvLoginKakao, tvLoginTitle, tvRegionCode, tvTour);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id as written in the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is reported as NullPointerException, with a message such as
    // "Missing required view with ID: " followed by the name of the btn_next id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
