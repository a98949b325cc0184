/*
 * Binds the views of R.layout.vkg_kakao_fragment_bind_tel, whose root is a ConstraintLayout. The
 * layout has eight required children, including the phone input EditTextStudy, the region code
 * text and the next button. inflate loads the layout, through XMLParseInstrumentation when the
 * inflater is a LayoutInflater, attaches it to the parent only on request, and returns bind's
 * result. bind resolves the children in a fixed order and stops at the first missing one, throwing
 * a NullPointerException that names that id. Callers therefore get either a fully populated
 * binding or an exception, never a partly filled one.
 */
package com.melderio.cyvonex.engine.kakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.kakao.R;
import com.melderio.cyvonex.engine.login.widget.EditTextStudy;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgKakaoFragmentBindTelBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Phone number entry field, typed as the login module's EditTextStudy, so the layout must
   * declare that class for this id.
   */
  @NonNull
  public final EditTextStudy etPhoneAccount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llPhoneInputContainer;

  @NonNull
  public final TextView tvKakaoAccount;

  /**
   * Shows the region code beside the phone input; it is an AppCompatTextView, unlike the plain
   * TextView titles.
   */
  @NonNull
  public final AppCompatTextView tvRegionCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private VkgKakaoFragmentBindTelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull EditTextStudy etPhoneAccount, @NonNull ImageView ivIcon,
      @NonNull LinearLayoutCompat llPhoneInputContainer, @NonNull TextView tvKakaoAccount,
      @NonNull AppCompatTextView tvRegionCode, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhoneAccount = etPhoneAccount;
    this.ivIcon = ivIcon;
    this.llPhoneInputContainer = llPhoneInputContainer;
    this.tvKakaoAccount = tvKakaoAccount;
    this.tvRegionCode = tvRegionCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgKakaoFragmentBindTelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from a parent are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgKakaoFragmentBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final int id = R.layout.vkg_kakao_fragment_bind_tel;
    final View view;
    // Inflation always passes attach false, so the inflated root is returned and can be attached
    // below on request.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(id, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, id, parent, false);
    }
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VkgKakaoFragmentBindTelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btn_next, et_phone_account, iv_icon, ll_phone_input_container, tv_kakao_account,
    // tv_region_code, tv_sub_title, tv_title; id is set before each lookup, so after a break it
    // holds the first absent view, e.g. tv_region_code even if tv_title is also missing.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone_account;
      EditTextStudy etPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAccount == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_phone_input_container;
      // The assignment compiles without a cast because findChildViewById is generic, but a view of
      // another type under this id would fail with ClassCastException here.
      LinearLayoutCompat llPhoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_kakao_account;
      TextView tvKakaoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvKakaoAccount == null) {
        break missingId;
      }

      id = R.id.tv_region_code;
      AppCompatTextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new VkgKakaoFragmentBindTelBinding((ConstraintLayout) rootView, btnNext, etPhoneAccount,
          ivIcon, llPhoneInputContainer, tvKakaoAccount, tvRegionCode, tvSubTitle, tvTitle);
    }
    // The resource name, such as package:id/btn_next, is looked up only on this failure path and
    // added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
