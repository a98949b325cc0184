/*
 * Wraps a recommendation section layout whose root contains a RecyclerView, an action label and a
 * title, and exposes each as a typed field. inflate creates the views and hands the root to bind.
 * bind looks up the list, then the action label, then the title, and stops at the first one not
 * found with a NullPointerException naming it, so a returned instance always has all three fields
 * set.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeViewholderRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvRecommendAction;

  @NonNull
  public final TextView tvRecommendTitle;

  private VkgPhoneHomeViewholderRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvRecommendAction,
      @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.tvRecommendAction = tvRecommendAction;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeViewholderRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent there are no container layout params, and the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeViewholderRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.vkg_phone_home_viewholder_recommend_item, parent, false);
    }else{
      // Inflation never attaches, so the view passed to bind is always the layout root and not the
      // parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_viewholder_recommend_item, parent, false);
    }
    // Passing true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeViewholderRecommendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_recommend;
      // The generic lookup is typed by this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of being treated as missing.
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_action;
      TextView tvRecommendAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAction == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though all three children were
      // found.
      return new VkgPhoneHomeViewholderRecommendItemBinding((ConstraintLayout) rootView,
          rvRecommend, tvRecommendAction, tvRecommendTitle);
    }
    // id still holds the value of the lookup that broke out, for example the title id if only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
