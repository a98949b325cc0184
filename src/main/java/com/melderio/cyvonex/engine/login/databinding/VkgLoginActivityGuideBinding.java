/*
 * Holds typed references to the views of the guide layout: a LinearLayout, a button, a background
 * image and a back image. inflate builds the tree and calls bind. bind requires those four
 * children by ID and throws, naming the first missing one. guideView is the root cast to
 * RelativeLayout, so it is the same object that getRoot() returns.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bjLl;

  @NonNull
  public final Button btnEvn;

  /**
   * An alias of rootView rather than a separate child.
   */
  @NonNull
  public final RelativeLayout guideView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView ivBack;

  private VkgLoginActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bjLl, @NonNull Button btnEvn, @NonNull RelativeLayout guideView,
      @NonNull ImageView imageBg, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.bjLl = bjLl;
    this.btnEvn = btnEvn;
    this.guideView = guideView;
    this.imageBg = imageBg;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_login_activity_guide;
    View view;
    // Inflation goes through the monitoring agent's instrumentation
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(layoutId, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // Attached by hand because the inflate above always passes false; parent must be non-null
    // here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VkgLoginActivityGuideBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID of the lookup that returned null.
    int id;
    // The guideView cast sits between the lookups but assigns no id and cannot break out of the
    // block.
    missingId: {
      id = R.id.bj_ll;
      LinearLayout bjLl = ViewBindings.findChildViewById(rootView, id);
      if (bjLl == null) {
        break missingId;
      }

      id = R.id.btn_evn;
      Button btnEvn = ViewBindings.findChildViewById(rootView, id);
      if (btnEvn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after bj_ll and
      // btn_evn were already found.
      RelativeLayout guideView = (RelativeLayout) rootView;

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new VkgLoginActivityGuideBinding((RelativeLayout) rootView, bjLl, btnEvn, guideView,
          imageBg, ivBack);
    }
    // Resolves the saved ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
