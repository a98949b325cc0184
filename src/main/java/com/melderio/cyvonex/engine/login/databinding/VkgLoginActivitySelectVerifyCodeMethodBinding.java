/*
 * Binds the verify-code method selection layout and keeps its root as a plain View rather than a
 * specific layout type. bind resolves five required children (a close control, a send button,
 * error and loading views, and a RecyclerView) and throws naming the first one missing. It then
 * looks up two title TextViews without any check. Callers can rely on the required fields being
 * non-null but must test tvDialogTitle and tvTitle before use.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivitySelectVerifyCodeMethodBinding implements ViewBinding {
  /**
   * Typed as View, so bind needs no cast and accepts any root type.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as a plain View, so any widget carrying the btn_close id satisfies the lookup.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null when the inflated tree has no tv_dialog_title. No exception is raised for its absence.
   */
  @Nullable
  public final AppCompatTextView tvDialogTitle;

  @Nullable
  public final AppCompatTextView tvTitle;

  private VkgLoginActivitySelectVerifyCodeMethodBinding(@NonNull View rootView,
      @NonNull View btnClose, @NonNull AppCompatButton btnSendCode,
      @NonNull CommonErrorView errorView, @NonNull CommonLoadingView loadingView,
      @NonNull RecyclerView recyclerView, @Nullable AppCompatTextView tvDialogTitle,
      @Nullable AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSendCode = btnSendCode;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivitySelectVerifyCodeMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivitySelectVerifyCodeMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    final int layoutId = R.layout.vkg_login_activity_select_verify_code_method;
    View root;
    // Any non-null inflater passes the instanceof test, so XMLParseInstrumentation builds the tree
    // with attach always false.
    root = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    // The root is added to the parent only here. With attachToParent true, the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginActivitySelectVerifyCodeMethodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Required lookups run in this order: btn_close, btn_send_code, error_view, loading_view,
      // recycler_view. The first absent one is the one reported.
      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      AppCompatButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_title);

      // Like tvDialogTitle, a null result here goes straight to the constructor, so this field may
      // stay null.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);

      // rootView is passed uncast, so a missing optional title never affects construction, and
      // neither does the root's type.
      return new VkgLoginActivitySelectVerifyCodeMethodBinding(rootView, btnClose, btnSendCode,
          errorView, loadingView, recyclerView, tvDialogTitle, tvTitle);
    }
    // For example, if error_view is absent, id equals R.id.error_view here. The checks for
    // loading_view and recycler_view are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
