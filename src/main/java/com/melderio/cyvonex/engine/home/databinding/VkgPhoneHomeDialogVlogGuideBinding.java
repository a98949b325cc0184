/*
 * Binds the vlog guide dialog layout. inflate parses it, may add it to a parent, and calls bind,
 * which gathers six child views by id plus the root. The ConstraintLayout root also fills
 * vlogGuideRootView, so that field and getRoot return the same object. Lookups go bottom, image1,
 * image2, arrow, subtitle, then title; the first one missing stops bind with an exception naming
 * its id, and no binding is built.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeDialogVlogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vlogGuideRootView;

  private VkgPhoneHomeDialogVlogGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView ivArrowDown, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout vlogGuideRootView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.image1 = image1;
    this.image2 = image2;
    this.ivArrowDown = ivArrowDown;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vlogGuideRootView = vlogGuideRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeDialogVlogGuideBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so id always names the view just searched for.
      // For example, if bottom and image1 exist but image2 does not, the message is built from
      // R.id.image2.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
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

      // The cast comes after all lookups, so a root of another type passes every id check and then
      // throws ClassCastException here.
      ConstraintLayout vlogGuideRootView = (ConstraintLayout) rootView;

      return new VkgPhoneHomeDialogVlogGuideBinding((ConstraintLayout) rootView, bottom, image1,
          image2, ivArrowDown, tvSubTitle, tvTitle, vlogGuideRootView);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VkgPhoneHomeDialogVlogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeDialogVlogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;

    int id = R.layout.vkg_phone_home_dialog_vlog_guide;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(id, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, id, parent, false);
    }

    // The root already carries parent-derived layout params from inflation; addView then attaches
    // it, so parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
