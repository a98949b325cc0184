/*
 * Typed view holder for the child-finish layout, whose root is a RelativeLayout. inflate loads the
 * layout and passes its root to bind, which finds four views by ID and returns an instance holding
 * them. All four views are required, so every field is non-null once construction succeeds.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenActivityChildFinishBinding implements ViewBinding {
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

  private VkgChildrenActivityChildFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addChild, @NonNull ImageView finishLogo, @NonNull Button nextTime,
      @NonNull LinearLayout noticeText) {
    this.rootView = rootView;
    this.addChild = addChild;
    this.finishLogo = finishLogo;
    this.nextTime = nextTime;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenActivityChildFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenActivityChildFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Attach is always false here and is handled below.
    if (!(inflater instanceof LayoutInflater)) root = inflater.inflate(R.layout.vkg_children_activity_child_finish, parent, false);
    else root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_activity_child_finish, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenActivityChildFinishBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when one fails the labelled block is left with id naming
    // that view. Checks run in the order add_child, finish_logo, next_time, notice_text and stop
    // at the first missing one.
    int id;
    missingId: {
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

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new VkgChildrenActivityChildFinishBinding((RelativeLayout) rootView, addChild,
          finishLogo, nextTime, noticeText);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
