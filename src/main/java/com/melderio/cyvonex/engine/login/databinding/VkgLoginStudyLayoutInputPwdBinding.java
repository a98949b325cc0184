/*
 * Binds the vkg_login_study_layout_input_pwd layout, rooted at a LinearLayout, to a VKCheckBox, an
 * EditTextStudy and a LinearLayout container. inflate builds the tree and hands its root to bind.
 * bind looks up the two children by id, throwing with the first missing id's name.
 * passwordContainer is the root view itself rather than a looked-up child, so it and getRoot
 * return the same object.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.EditTextStudy;
import com.melderio.cyvonex.engine.login.widget.VKCheckBox;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginStudyLayoutInputPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VKCheckBox cbPwdVisible;

  @NonNull
  public final EditTextStudy etPass;

  @NonNull
  public final LinearLayout passwordContainer;

  private VkgLoginStudyLayoutInputPwdBinding(@NonNull LinearLayout rootView,
      @NonNull VKCheckBox cbPwdVisible, @NonNull EditTextStudy etPass,
      @NonNull LinearLayout passwordContainer) {
    this.rootView = rootView;
    this.cbPwdVisible = cbPwdVisible;
    this.etPass = etPass;
    this.passwordContainer = passwordContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginStudyLayoutInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater passes the instanceof test, so XMLParseInstrumentation.inflate builds
    // the tree; attach is always false here.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_login_study_layout_input_pwd, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_layout_input_pwd, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputPwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The checkbox is looked up first, so if both cb_pwd_visible and et_pass are absent the
      // exception names cb_pwd_visible.
      id = R.id.cb_pwd_visible;
      VKCheckBox cbPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisible == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditTextStudy etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so id still holds et_pass at this point.
      LinearLayout passwordContainer = (LinearLayout) rootView;

      return new VkgLoginStudyLayoutInputPwdBinding((LinearLayout) rootView, cbPwdVisible, etPass,
          passwordContainer);
    }
    // Converts the stored id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
