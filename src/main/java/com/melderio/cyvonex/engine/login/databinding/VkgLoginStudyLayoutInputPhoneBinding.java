/*
 * Binds the vkg_login_study_layout_input_phone layout, rooted at a LinearLayout, to an
 * EditTextStudy, a TextView and a LinearLayout container. inflate builds the tree and passes its
 * root to bind. bind looks up two children by id and throws naming the first one absent.
 * phoneContainer is not looked up; it is the root view itself, so it and getRoot return the same
 * object.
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
import com.melderio.cyvonex.engine.login.widget.EditTextStudy;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginStudyLayoutInputPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditTextStudy, so the view found under et_account must be of that class or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditTextStudy etAccount;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView tvRegionCode;

  private VkgLoginStudyLayoutInputPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextStudy etAccount, @NonNull LinearLayout phoneContainer,
      @NonNull TextView tvRegionCode) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.phoneContainer = phoneContainer;
    this.tvRegionCode = tvRegionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginStudyLayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null inflater the instanceof test is true, so inflation runs through
    // XMLParseInstrumentation.inflate with attach false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_login_study_layout_input_phone, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_layout_input_phone, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.et_account;
      EditTextStudy etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      // Set between the two lookups by casting the root; no id is assigned, so a later failure
      // reports tv_region_code.
      LinearLayout phoneContainer = (LinearLayout) rootView;

      id = R.id.tv_region_code;
      TextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      // The root is passed both as rootView and as phoneContainer.
      return new VkgLoginStudyLayoutInputPhoneBinding((LinearLayout) rootView, etAccount,
          phoneContainer, tvRegionCode);
    }
    // Converts the stored id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
