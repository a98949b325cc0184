/*
 * Binds the views of R.layout.vkg_kakao_activity_login, whose root is a LinearLayout. inflate
 * loads the layout, through XMLParseInstrumentation when the inflater is a LayoutInflater, never
 * letting the inflater attach it. It adds the view to the parent only when asked, then hands it to
 * bind. bind looks up five required child views by id, in a fixed order, and exposes them as final
 * fields. If any of them is missing, it throws a NullPointerException that names the first missing
 * id.
 */
package com.melderio.cyvonex.engine.kakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.kakao.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgKakaoActivityLoginBinding implements ViewBinding {
  /**
   * Root view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View changeRegion;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutLoginBtn;

  @NonNull
  public final LinearLayout layoutOtherLoginBtn;

  @NonNull
  public final AppCompatTextView tvWorkAround;

  private VkgKakaoActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull View changeRegion, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutLoginBtn, @NonNull LinearLayout layoutOtherLoginBtn,
      @NonNull AppCompatTextView tvWorkAround) {
    this.rootView = rootView;
    this.changeRegion = changeRegion;
    this.ivIcon = ivIcon;
    this.layoutLoginBtn = layoutLoginBtn;
    this.layoutOtherLoginBtn = layoutOtherLoginBtn;
    this.tvWorkAround = tvWorkAround;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgKakaoActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from the parent are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgKakaoActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final int id = R.layout.vkg_kakao_activity_login;
    final View view;
    // The inflater is always given attach false, so the inflated root itself is returned;
    // attaching is done separately below.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(id, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, id, parent, false);
    }
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VkgKakaoActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on the first null the break leaves id naming that view;
    // e.g. a missing iv_icon is reported even if later views also lack.
    missingId: {
      id = R.id.change_region;
      View changeRegion = ViewBindings.findChildViewById(rootView, id);
      if (changeRegion == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_login_btn;
      ConstraintLayout layoutLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginBtn == null) {
        break missingId;
      }

      id = R.id.layout_other_login_btn;
      LinearLayout layoutOtherLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_work_around;
      AppCompatTextView tvWorkAround = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAround == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new VkgKakaoActivityLoginBinding((LinearLayout) rootView, changeRegion, ivIcon,
          layoutLoginBtn, layoutOtherLoginBtn, tvWorkAround);
    }
    // The resource name, of the form package:id/name, is resolved only on this failure path and
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
