/*
 * Holds typed references to the views of the find-password layout: a countdown code view, a submit
 * button, a validation input, mail and phone input layouts, and a title text. inflate builds the
 * view tree and passes it to bind. bind requires all six of these children by ID and throws,
 * naming the first one that is absent. activityMain is the root itself cast to LinearLayout, so it
 * and getRoot() refer to the same view.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CountDownTextView;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.PhoneNumberInputLayout;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivityFindpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias of rootView, not a child found by ID.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CountDownTextView bCode;

  @NonNull
  public final Button bForget;

  @NonNull
  public final SingleLineInputLayout etValidate;

  @NonNull
  public final SingleLineInputLayout layoutMailNumber;

  @NonNull
  public final PhoneNumberInputLayout layoutPhoneNumber;

  @NonNull
  public final TextView tvFindPassWord;

  private VkgLoginActivityFindpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull CountDownTextView bCode,
      @NonNull Button bForget, @NonNull SingleLineInputLayout etValidate,
      @NonNull SingleLineInputLayout layoutMailNumber,
      @NonNull PhoneNumberInputLayout layoutPhoneNumber, @NonNull TextView tvFindPassWord) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bCode = bCode;
    this.bForget = bForget;
    this.etValidate = etValidate;
    this.layoutMailNumber = layoutMailNumber;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.tvFindPassWord = tvFindPassWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivityFindpasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivityFindpasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.vkg_login_activity_findpassword;
    View view;
    // Inflation goes through the monitoring agent's instrumentation
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(layoutId, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // Attached by hand after a detached inflate, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VkgLoginActivityFindpasswordBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that the code after the block can report it.
    int id;
    // Lookups run b_code, b_forget, et_validate, layout_mail_number, layout_phone_number,
    // tv_find_pass_word; the first null breaks out and the rest are skipped.
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.b_code;
      CountDownTextView bCode = ViewBindings.findChildViewById(rootView, id);
      if (bCode == null) {
        break missingId;
      }

      id = R.id.b_forget;
      Button bForget = ViewBindings.findChildViewById(rootView, id);
      if (bForget == null) {
        break missingId;
      }

      id = R.id.et_validate;
      SingleLineInputLayout etValidate = ViewBindings.findChildViewById(rootView, id);
      if (etValidate == null) {
        break missingId;
      }

      id = R.id.layout_mail_number;
      SingleLineInputLayout layoutMailNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutMailNumber == null) {
        break missingId;
      }

      id = R.id.layout_phone_number;
      PhoneNumberInputLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_find_pass_word;
      TextView tvFindPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassWord == null) {
        break missingId;
      }

      // Reached only after all six lookups found their view.
      return new VkgLoginActivityFindpasswordBinding((LinearLayout) rootView, activityMain, bCode,
          bForget, etValidate, layoutMailNumber, layoutPhoneNumber, tvFindPassWord);
    }
    // The exception carries the full resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
