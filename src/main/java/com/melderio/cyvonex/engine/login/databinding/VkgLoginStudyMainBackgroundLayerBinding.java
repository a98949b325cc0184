/*
 * Binds the background layer layout, a FrameLayout root holding three ImageViews, to typed fields.
 * inflate creates the tree and passes it to bind. bind checks each image by id in a fixed order
 * and builds the binding only when all three are present. Otherwise it throws with the resource
 * name of the first one missing.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginStudyMainBackgroundLayerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInset;

  @NonNull
  public final ImageView ivLogo;

  private VkgLoginStudyMainBackgroundLayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivInset, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivInset = ivInset;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static VkgLoginStudyMainBackgroundLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyMainBackgroundLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always fails this negated check, so the instrumented inflate runs.
    // Attachment stays false so addView below does it instead.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_study_main_background_layer, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_main_background_layer, parent, false);
    }
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyMainBackgroundLayerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Order is back, inset, logo. For example, if inset and logo are both missing, the message
      // names iv_inset, because the block is left at the first failure.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_inset;
      ImageView ivInset = ViewBindings.findChildViewById(rootView, id);
      if (ivInset == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new VkgLoginStudyMainBackgroundLayerBinding((FrameLayout) rootView, ivBack, ivInset,
          ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
