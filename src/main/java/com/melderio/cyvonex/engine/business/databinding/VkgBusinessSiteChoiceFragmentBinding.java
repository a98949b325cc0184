/*
 * Binds the site-choice fragment layout, a ConstraintLayout root holding nine named children, to
 * typed public fields. inflate builds the tree from the layout resource and passes it to bind,
 * which resolves each child by id in a fixed order. The views include a confirm button, an error
 * view, a constraint Group, close icons, a RecyclerView and an introduce container. Callers get
 * either a binding in which every field is set or a NullPointerException naming the first id that
 * is absent. The binding keeps no state beyond these final references.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgBusinessSiteChoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonErrorView errorView;

  /**
   * A constraint Group only sets shared visibility and similar properties on the views it
   * references; it adds no layout level of its own.
   */
  @NonNull
  public final Group groupNormal;

  @NonNull
  public final ImageView ivBusinessClose;

  @NonNull
  public final AppCompatImageView ivIntroduceClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlIntroduceContainer;

  @NonNull
  public final TextView tvBusinessHint;

  @NonNull
  public final AppCompatTextView tvBusinessIntroduce;

  private VkgBusinessSiteChoiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull CommonErrorView errorView, @NonNull Group groupNormal,
      @NonNull ImageView ivBusinessClose, @NonNull AppCompatImageView ivIntroduceClose,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlIntroduceContainer,
      @NonNull TextView tvBusinessHint, @NonNull AppCompatTextView tvBusinessIntroduce) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.errorView = errorView;
    this.groupNormal = groupNormal;
    this.ivBusinessClose = ivBusinessClose;
    this.ivIntroduceClose = ivIntroduceClose;
    this.recyclerView = recyclerView;
    this.rlIntroduceContainer = rlIntroduceContainer;
    this.tvBusinessHint = tvBusinessHint;
    this.tvBusinessIntroduce = tvBusinessIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgBusinessSiteChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgBusinessSiteChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always fails the negated instanceof test, so the layout is inflated
    // through XMLParseInstrumentation.inflate. Both paths pass false for attaching.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_business_site_choice_fragment, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_business_site_choice_fragment,
          parent, false);
    }
    // Adding the root by hand keeps the return value as the inflated root and not the parent.
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgBusinessSiteChoiceFragmentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found. Order matters only for which missing id gets reported: if both error_view and
    // recycler_view are absent, error_view is named because it is checked first.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.iv_business_close;
      ImageView ivBusinessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessClose == null) {
        break missingId;
      }

      id = R.id.iv_introduce_close;
      AppCompatImageView ivIntroduceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduceClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_introduce_container;
      RelativeLayout rlIntroduceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduceContainer == null) {
        break missingId;
      }

      id = R.id.tv_business_hint;
      TextView tvBusinessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHint == null) {
        break missingId;
      }

      id = R.id.tv_business_introduce;
      AppCompatTextView tvBusinessIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessIntroduce == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new VkgBusinessSiteChoiceFragmentBinding((ConstraintLayout) rootView, btnConfirm,
          errorView, groupNormal, ivBusinessClose, ivIntroduceClose, recyclerView,
          rlIntroduceContainer, tvBusinessHint, tvBusinessIntroduce);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
