/*
 * Holds typed references to the nine views of the bind_tel fragment layout so callers need not
 * look them up one by one. inflate builds the view tree from the layout resource and hands it to
 * bind. bind looks up the eight required children by ID and either returns a binding that holds
 * them all or throws, naming the first one it did not find. The root is cast to ConstraintLayout,
 * so the layout's top element must be of that type.
 */
package com.melderio.cyvonex.engine.login.databinding;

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

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.EditTextStudy;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgKakaoFragmentBindTelBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditTextStudy etPhoneAccount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llPhoneInputContainer;

  @NonNull
  public final TextView tvKakaoAccount;

  @NonNull
  public final AppCompatTextView tvRegionCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private VkgKakaoFragmentBindTelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditTextStudy etPhoneAccount, @NonNull ImageView ivIcon,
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
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgKakaoFragmentBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false so that the inflated root comes back
    // rather than the parent.
    int layoutId = R.layout.vkg_kakao_fragment_bind_tel;
    View view;
    // Inflation goes through the monitoring agent's instrumentation
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(layoutId, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VkgKakaoFragmentBindTelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each lookup that returns null breaks out with id still set and skips the
    // constructor. Lookups run in the listed order, so only the first missing view is reported.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new VkgKakaoFragmentBindTelBinding((ConstraintLayout) rootView, btnNext,
          etPhoneAccount, ivIcon, llPhoneInputContainer, tvKakaoAccount, tvRegionCode, tvSubTitle,
          tvTitle);
    }
    // Turns the numeric ID into its full resource name, so a missing tv_title gives a message
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
