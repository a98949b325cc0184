/*
 * Binds the register-finish layout: a RelativeLayout root with two buttons, an image, a
 * LinearLayout and a title TextView. inflate creates the tree from the layout resource and
 * delegates to bind. bind resolves the five children in a fixed order and throws on the first one
 * that is absent. Only a fully resolved set reaches the private constructor, so every public field
 * is non-null for callers.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivityRegisterFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addChild;

  @NonNull
  public final ImageView finishLogo;

  @NonNull
  public final Button nextTime;

  @NonNull
  public final LinearLayout noticeText;

  @NonNull
  public final TextView tvTitle;

  private VkgLoginActivityRegisterFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addChild, @NonNull ImageView finishLogo, @NonNull Button nextTime,
      @NonNull LinearLayout noticeText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addChild = addChild;
    this.finishLogo = finishLogo;
    this.nextTime = nextTime;
    this.noticeText = noticeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivityRegisterFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivityRegisterFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final int layoutId = R.layout.vkg_login_activity_register_finish;
    View root;
    // Any non-null inflater passes the instanceof test, so XMLParseInstrumentation builds the
    // tree. The parent is passed, but attach is always false.
    root = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    // The only place the root joins a parent. A true flag with a null parent would fail here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginActivityRegisterFinishBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order: add_child, finish_logo, next_time, notice_text, tv_title. If
      // several are missing, only the first in this order is reported.
      id = R.id.add_child;
      Button addChild = ViewBindings.findChildViewById(rootView, id);
      if (addChild == null) {
        break missingId;
      }

      id = R.id.finish_logo;
      ImageView finishLogo = ViewBindings.findChildViewById(rootView, id);
      if (finishLogo == null) {
        break missingId;
      }

      id = R.id.next_time;
      Button nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.notice_text;
      LinearLayout noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found, so a wrong root
      // type is raised as a ClassCastException at this point.
      return new VkgLoginActivityRegisterFinishBinding((RelativeLayout) rootView, addChild,
          finishLogo, nextTime, noticeText, tvTitle);
    }
    // For example, if add_child and finish_logo resolve but next_time does not, id still equals
    // R.id.next_time. The exception then names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
