/*
 * Binds the vkg_login_study_layout_bottom_switch layout, whose root is a LinearLayout, to eight
 * typed fields: two plain View lines, two LinearLayout containers and four TextViews. inflate
 * creates the tree and passes the root to bind. bind looks up each child by id in a fixed order
 * and either builds the binding or throws naming the first id it did not find. Because every field
 * is required and final, code holding a binding can use any field without a null check.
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
public final class VkgLoginStudyLayoutBottomSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomSwitchLine;

  /**
   * Also a plain View, checked only for presence.
   */
  @NonNull
  public final View bottomSwitchLine2;

  @NonNull
  public final LinearLayout pwdLoginContainer;

  @NonNull
  public final TextView tvAccessCodeLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSwitchVerifyFun;

  @NonNull
  public final LinearLayout verifyCodeLoginContainer;

  private VkgLoginStudyLayoutBottomSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSwitchLine, @NonNull View bottomSwitchLine2,
      @NonNull LinearLayout pwdLoginContainer, @NonNull TextView tvAccessCodeLogin,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvSwitchVerifyFun, @NonNull LinearLayout verifyCodeLoginContainer) {
    this.rootView = rootView;
    this.bottomSwitchLine = bottomSwitchLine;
    this.bottomSwitchLine2 = bottomSwitchLine2;
    this.pwdLoginContainer = pwdLoginContainer;
    this.tvAccessCodeLogin = tvAccessCodeLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSwitchVerifyFun = tvSwitchVerifyFun;
    this.verifyCodeLoginContainer = verifyCodeLoginContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginStudyLayoutBottomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and unsized by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyLayoutBottomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null inflater the instanceof test is true, so this takes the
    // XMLParseInstrumentation.inflate branch; attach is always false here.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_login_study_layout_bottom_switch, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_layout_bottom_switch, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; the root
    // is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyLayoutBottomSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Eight lookups run in order, each overwriting id first; e.g. if the first three succeed and
    // tv_access_code_login is absent, id holds that view's id when control breaks out of the
    // block.
    missingId: {
      id = R.id.bottom_switch_line;
      View bottomSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitchLine == null) {
        break missingId;
      }

      id = R.id.bottom_switch_line2;
      View bottomSwitchLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitchLine2 == null) {
        break missingId;
      }

      id = R.id.pwd_login_container;
      LinearLayout pwdLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginContainer == null) {
        break missingId;
      }

      id = R.id.tv_access_code_login;
      TextView tvAccessCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_switch_verify_fun;
      TextView tvSwitchVerifyFun = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVerifyFun == null) {
        break missingId;
      }

      id = R.id.verify_code_login_container;
      LinearLayout verifyCodeLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLoginContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new VkgLoginStudyLayoutBottomSwitchBinding((LinearLayout) rootView, bottomSwitchLine,
          bottomSwitchLine2, pwdLoginContainer, tvAccessCodeLogin, tvForgetPwd, tvPwdLogin,
          tvSwitchVerifyFun, verifyCodeLoginContainer);
    }
    // Only the first missing view is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
