/*
 * Binds the verify-method item layout, a radio button with a title and a subtitle, to typed
 * fields. inflate builds the tree from R.layout.vkg_login_item_verify_code_fun, attaches it when
 * asked, and then calls bind. bind finds the three children by id and passes them to the private
 * constructor. If any child is missing, the binding stops with a NullPointerException that names
 * its id.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginItemVerifyCodeFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton cbFun;

  @NonNull
  public final AppCompatTextView tvFunSubtitle;

  @NonNull
  public final AppCompatTextView tvFunTitle;

  private VkgLoginItemVerifyCodeFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton cbFun, @NonNull AppCompatTextView tvFunSubtitle,
      @NonNull AppCompatTextView tvFunTitle) {
    this.rootView = rootView;
    this.cbFun = cbFun;
    this.tvFunSubtitle = tvFunSubtitle;
    this.tvFunTitle = tvFunTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginItemVerifyCodeFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginItemVerifyCodeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.vkg_login_item_verify_code_fun, parent, false);
    }else {
    		// Attaching is left to addView below, so root is the inflated layout and not the
    		// parent.
    		root = XMLParseInstrumentation.inflate(inflater,R.layout.vkg_login_item_verify_code_fun, parent, false);
    	}
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginItemVerifyCodeFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order cb_fun, tv_fun_subtitle, tv_fun_title, and id is updated before
    // each one, so a break reports the first view that is absent.
    missingId: {
      id = R.id.cb_fun;
      AppCompatRadioButton cbFun = ViewBindings.findChildViewById(rootView, id);
      if (cbFun == null) {
        break missingId;
      }

      id = R.id.tv_fun_subtitle;
      AppCompatTextView tvFunSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      AppCompatTextView tvFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new VkgLoginItemVerifyCodeFunBinding((ConstraintLayout) rootView, cbFun, tvFunSubtitle,
          tvFunTitle);
    }
    // Example: if cb_fun and tv_fun_subtitle are found but tv_fun_title is not, id holds
    // R.id.tv_fun_title and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
