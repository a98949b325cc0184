/*
 * Binds the views of the vkg_login_study_setpwd_fragment layout to typed fields: two password
 * inputs, a finish button and two text views under a RelativeLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * builds the binding only when all five are found; otherwise it throws, naming the first id it
 * could not find.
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
public final class VkgLoginStudySetpwdFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPassNew;

  @NonNull
  public final EditText etPassOld;

  @NonNull
  public final Button finish;

  @NonNull
  public final TextView tvStatusTips;

  @NonNull
  public final TextView tvTitle;

  private VkgLoginStudySetpwdFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPassNew, @NonNull EditText etPassOld, @NonNull Button finish,
      @NonNull TextView tvStatusTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassNew = etPassNew;
    this.etPassOld = etPassOld;
    this.finish = finish;
    this.tvStatusTips = tvStatusTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginStudySetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudySetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always asked not to attach. Attaching happens separately below, so bind
    // receives the layout's own root rather than the parent.
    View root = null;
    
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_study_setpwd_fragment, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_setpwd_fragment, parent, false);
    }
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudySetpwdFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id that failed. For example, if et_pass_old is absent, the lookup of finish never runs and
    // the message names et_pass_old.
    int id;
    missingId: {
      id = R.id.et_pass_new;
      EditText etPassNew = ViewBindings.findChildViewById(rootView, id);
      if (etPassNew == null) {
        break missingId;
      }

      id = R.id.et_pass_old;
      EditText etPassOld = ViewBindings.findChildViewById(rootView, id);
      if (etPassOld == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.tv_status_tips;
      TextView tvStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VkgLoginStudySetpwdFragmentBinding((RelativeLayout) rootView, etPassNew, etPassOld,
          finish, tvStatusTips, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
