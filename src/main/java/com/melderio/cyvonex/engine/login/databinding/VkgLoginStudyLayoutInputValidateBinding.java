/*
 * Binds the code-entry layout to typed view fields. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, then passes it to bind. bind looks up the code input
 * and the count-down send control by id, and reuses the root LinearLayout as the container field.
 * If a child is absent, bind throws instead of returning a partly filled binding.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CountDownTextView;
import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginStudyLayoutInputValidateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as validateCodeContainer, since bind passes
   * rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final LinearLayout validateCodeContainer;

  @NonNull
  public final CountDownTextView validateCodeSend;

  private VkgLoginStudyLayoutInputValidateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etValidateCode, @NonNull LinearLayout validateCodeContainer,
      @NonNull CountDownTextView validateCodeSend) {
    this.rootView = rootView;
    this.etValidateCode = etValidateCode;
    this.validateCodeContainer = validateCodeContainer;
    this.validateCodeSend = validateCodeSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static VkgLoginStudyLayoutInputValidateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputValidateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Both paths pass false for attachment, so adding to the
    // parent happens only in the step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_login_study_layout_input_validate, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_layout_input_validate, parent, false);
    }
    // parent is nullable, but passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputValidateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.et_validate_code;
      EditText etValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (etValidateCode == null) {
        break missingId;
      }

      // The root itself carries the container id, so no lookup is made. The cast throws
      // ClassCastException if the bound view is not a LinearLayout.
      LinearLayout validateCodeContainer = (LinearLayout) rootView;

      id = R.id.validate_code_send;
      CountDownTextView validateCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeSend == null) {
        break missingId;
      }

      return new VkgLoginStudyLayoutInputValidateBinding((LinearLayout) rootView, etValidateCode,
          validateCodeContainer, validateCodeSend);
    }
    // For example, if the input field is found but the send control is not, id still holds
    // R.id.validate_code_send, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
