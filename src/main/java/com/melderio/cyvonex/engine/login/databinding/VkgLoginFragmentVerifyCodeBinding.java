/*
 * Binds the verify-code fragment layout to typed fields. inflate builds the view tree from
 * R.layout.vkg_login_fragment_verify_code, adds it to a parent when asked, and then passes it to
 * bind. bind looks up the five required children by id and builds the holder through the private
 * constructor. bind can also be called directly on a view that is already inflated. Every field is
 * final and set once, so a binding always matches the tree it was built from. If any child is
 * absent, no binding is made and a NullPointerException names the first missing id.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CodeInputView;
import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginFragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeInputView ciInput;

  @NonNull
  public final AppCompatTextView tvAccountShow;

  @NonNull
  public final AppCompatTextView tvSendVerifyCode;

  @NonNull
  public final AppCompatTextView tvTryAnotherVerifyMethod;

  @NonNull
  public final AppCompatTextView tvVerifyCodeTopic;

  private VkgLoginFragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeInputView ciInput, @NonNull AppCompatTextView tvAccountShow,
      @NonNull AppCompatTextView tvSendVerifyCode,
      @NonNull AppCompatTextView tvTryAnotherVerifyMethod,
      @NonNull AppCompatTextView tvVerifyCodeTopic) {
    this.rootView = rootView;
    this.ciInput = ciInput;
    this.tvAccountShow = tvAccountShow;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvTryAnotherVerifyMethod = tvTryAnotherVerifyMethod;
    this.tvVerifyCodeTopic = tvVerifyCodeTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.vkg_login_fragment_verify_code, parent, false);
    }else {
    		// The call passes false for attaching and leaves that step to addView below, so root
    		// stays the inflated layout itself, which bind expects.
    		root = XMLParseInstrumentation.inflate(inflater,R.layout.vkg_login_fragment_verify_code, parent, false);
    	}
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginFragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block stores each id before its lookup, so a break leaves id naming the first
    // view found missing in the order checked.
    missingId: {
      id = R.id.ci_input;
      CodeInputView ciInput = ViewBindings.findChildViewById(rootView, id);
      if (ciInput == null) {
        break missingId;
      }

      id = R.id.tv_account_show;
      AppCompatTextView tvAccountShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountShow == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      AppCompatTextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_try_another_verify_method;
      AppCompatTextView tvTryAnotherVerifyMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAnotherVerifyMethod == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_topic;
      AppCompatTextView tvVerifyCodeTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTopic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws a ClassCastException here.
      return new VkgLoginFragmentVerifyCodeBinding((ConstraintLayout) rootView, ciInput,
          tvAccountShow, tvSendVerifyCode, tvTryAnotherVerifyMethod, tvVerifyCodeTopic);
    }
    // This is reached only by a break. For example, if ci_input is found but tv_account_show is
    // not, id holds R.id.tv_account_show and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
