/*
 * Holds typed references to the four child views of the vkg_login_study_findpwd_fragment layout,
 * rooted at a RelativeLayout. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the children by id in a fixed order and either builds the
 * binding or throws naming the first id it could not find. getRoot returns the same root object
 * that bind received.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginStudyFindpwdFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bTomodify;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private VkgLoginStudyFindpwdFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bTomodify, @NonNull EditText etEmail, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bTomodify = bTomodify;
    this.etEmail = etEmail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginStudyFindpwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, and adding it to a container is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyFindpwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always passes the instanceof test, so XMLParseInstrumentation.inflate is
    // the call that builds the tree; attachment is done below, not by the inflater.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_login_study_findpwd_fragment, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_findpwd_fragment, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called directly on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyFindpwdFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is b_tomodify, et_email, tv_sub_title, tv_title; the first absent one is
    // reported, so fixing one missing id can reveal the next.
    missingId: {
      id = R.id.b_tomodify;
      Button bTomodify = ViewBindings.findChildViewById(rootView, id);
      if (bTomodify == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout root to be of that class.
      return new VkgLoginStudyFindpwdFragmentBinding((RelativeLayout) rootView, bTomodify, etEmail,
          tvSubTitle, tvTitle);
    }
    // The id left by the last assignment is turned into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
