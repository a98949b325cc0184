/*
 * Gives typed, final handles to the views of one inflated layout whose root is a RelativeLayout,
 * so callers reach its images, texts, LinearLayoutCompat and RecyclerView without their own id
 * lookups. Both inflate overloads end in the three-argument one, which inflates the layout
 * resource, attaches it to a parent if asked and passes the root to bind. bind resolves each
 * required child by id in a fixed order. It then either builds the instance through the private
 * constructor or throws naming the first id not found. Fields are assigned once in the constructor
 * and never change.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenAiLessonChildLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vkgChildrenAiLessonImageDefault;

  @NonNull
  public final ImageView vkgChildrenAiLessonImageIcon;

  /**
   * Filled by bind with the root view itself rather than a child lookup, so it is the same object
   * as rootView and as getRoot().
   */
  @NonNull
  public final RelativeLayout vkgChildrenAiLessonLayout;

  @NonNull
  public final LinearLayoutCompat vkgChildrenAiLessonLinear;

  @NonNull
  public final RecyclerView vkgChildrenAiLessonRecy;

  @NonNull
  public final TextView vkgChildrenAiLessonTextHint;

  @NonNull
  public final TextView vkgChildrenAiLessonTextKnow;

  @NonNull
  public final TextView vkgChildrenAiLessonTextName;

  @NonNull
  public final TextView vkgChildrenAiLessonTextStudy;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private VkgChildrenAiLessonChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView vkgChildrenAiLessonImageDefault,
      @NonNull ImageView vkgChildrenAiLessonImageIcon,
      @NonNull RelativeLayout vkgChildrenAiLessonLayout,
      @NonNull LinearLayoutCompat vkgChildrenAiLessonLinear,
      @NonNull RecyclerView vkgChildrenAiLessonRecy, @NonNull TextView vkgChildrenAiLessonTextHint,
      @NonNull TextView vkgChildrenAiLessonTextKnow, @NonNull TextView vkgChildrenAiLessonTextName,
      @NonNull TextView vkgChildrenAiLessonTextStudy) {
    this.rootView = rootView;
    this.vkgChildrenAiLessonImageDefault = vkgChildrenAiLessonImageDefault;
    this.vkgChildrenAiLessonImageIcon = vkgChildrenAiLessonImageIcon;
    this.vkgChildrenAiLessonLayout = vkgChildrenAiLessonLayout;
    this.vkgChildrenAiLessonLinear = vkgChildrenAiLessonLinear;
    this.vkgChildrenAiLessonRecy = vkgChildrenAiLessonRecy;
    this.vkgChildrenAiLessonTextHint = vkgChildrenAiLessonTextHint;
    this.vkgChildrenAiLessonTextKnow = vkgChildrenAiLessonTextKnow;
    this.vkgChildrenAiLessonTextName = vkgChildrenAiLessonTextName;
    this.vkgChildrenAiLessonTextStudy = vkgChildrenAiLessonTextStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenAiLessonChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with a null parent the inflater has no
    // container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenAiLessonChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is declared as LayoutInflater, this test is false for any non-null
    // inflater, so the XMLParseInstrumentation call is the branch taken; a null inflater falls to
    // the plain call and throws NullPointerException there.
    if (!(inflater instanceof LayoutInflater))  {
       root = inflater.inflate(R.layout.vkg_children_ai_lesson_child_layout, parent, false);
    } else {
       // attachToRoot stays false so the call returns the layout's own root rather than parent;
       // attaching is done separately below.
       root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_ai_lesson_child_layout, parent, false);
    }
    // True requires a non-null parent, or addView throws NullPointerException. The view is added
    // before bind runs, so if bind then throws, the unbound view stays in parent.
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenAiLessonChildLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Any null lookup breaks out with id still holding the resource just tried; the lines after
    // the block turn that id into the error message.
    missingId: {
      id = R.id.vkg_children_ai_lesson_image_default;
      ImageView vkgChildrenAiLessonImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonImageDefault == null) {
        break missingId;
      }

      id = R.id.vkg_children_ai_lesson_image_icon;
      ImageView vkgChildrenAiLessonImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonImageIcon == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the two image lookups have
      // already succeeded.
      RelativeLayout vkgChildrenAiLessonLayout = (RelativeLayout) rootView;

      id = R.id.vkg_children_ai_lesson_linear;
      LinearLayoutCompat vkgChildrenAiLessonLinear = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonLinear == null) {
        break missingId;
      }

      id = R.id.vkg_children_ai_lesson_recy;
      RecyclerView vkgChildrenAiLessonRecy = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonRecy == null) {
        break missingId;
      }

      // Checks run in field order: if text_hint and text_study are both missing, only text_hint is
      // named.
      id = R.id.vkg_children_ai_lesson_text_hint;
      TextView vkgChildrenAiLessonTextHint = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonTextHint == null) {
        break missingId;
      }

      id = R.id.vkg_children_ai_lesson_text_know;
      TextView vkgChildrenAiLessonTextKnow = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonTextKnow == null) {
        break missingId;
      }

      id = R.id.vkg_children_ai_lesson_text_name;
      TextView vkgChildrenAiLessonTextName = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonTextName == null) {
        break missingId;
      }

      id = R.id.vkg_children_ai_lesson_text_study;
      TextView vkgChildrenAiLessonTextStudy = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonTextStudy == null) {
        break missingId;
      }

      return new VkgChildrenAiLessonChildLayoutBinding((RelativeLayout) rootView,
          vkgChildrenAiLessonImageDefault, vkgChildrenAiLessonImageIcon, vkgChildrenAiLessonLayout,
          vkgChildrenAiLessonLinear, vkgChildrenAiLessonRecy, vkgChildrenAiLessonTextHint,
          vkgChildrenAiLessonTextKnow, vkgChildrenAiLessonTextName, vkgChildrenAiLessonTextStudy);
    }
    // Gives the full package:type/entry name of the id that was not found, for example one ending
    // in id/vkg_children_ai_lesson_recy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
