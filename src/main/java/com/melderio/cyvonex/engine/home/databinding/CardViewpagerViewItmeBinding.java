/*
 * Binds card_viewpager_view_itme to a RelativeLayout root. bind looks up eight required children
 * in a fixed order and stops at the first missing one, naming its id in the thrown exception.
 * Callers get the root plus the head, jump, gradient and time-mark images and the course name,
 * date, name and text labels. inflate forwards to bind after optionally adding the view to its
 * parent.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CardViewpagerViewItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imgJump;

  @NonNull
  public final ImageView ivLinerGradient;

  @NonNull
  public final ImageView ivTimeMark;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private CardViewpagerViewItmeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintLayout, @NonNull ImageView imageHead,
      @NonNull ImageView imgJump, @NonNull ImageView ivLinerGradient,
      @NonNull ImageView ivTimeMark, @NonNull TextView tvCourseName, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageHead = imageHead;
    this.imgJump = imgJump;
    this.ivLinerGradient = ivLinerGradient;
    this.ivTimeMark = ivTimeMark;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewpagerViewItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewpagerViewItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
      // For any non-null inflater the instrumented inflate runs, with attachToRoot false.
      if(!(inflater instanceof LayoutInflater)){
          view = inflater.inflate(R.layout.card_viewpager_view_itme, parent, false);
      }else{
          view = XMLParseInstrumentation.inflate(inflater,R.layout.card_viewpager_view_itme, parent, false);
      }
    // The parent must be non-null when attachToParent is true. Adding here, rather than inside
    // inflate, keeps bind working on the inflated root.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CardViewpagerViewItmeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break reports the first missing child. If
    // image_head and img_jump exist but iv_liner_gradient does not, the message names
    // iv_liner_gradient and the later ids are never checked.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // first.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

      id = R.id.image_head;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.img_jump;
      ImageView imgJump = ViewBindings.findChildViewById(rootView, id);
      if (imgJump == null) {
        break missingId;
      }

      id = R.id.iv_liner_gradient;
      ImageView ivLinerGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivLinerGradient == null) {
        break missingId;
      }

      id = R.id.iv_time_mark;
      ImageView ivTimeMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeMark == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as constraintLayout.
      return new CardViewpagerViewItmeBinding((RelativeLayout) rootView, constraintLayout,
          imageHead, imgJump, ivLinerGradient, ivTimeMark, tvCourseName, tvDate, tvName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached by a break; the resource name of the failing id goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
