/*
 * Gives typed, final handles to four views of an inflated layout whose root is a RelativeLayout:
 * one LinearLayoutCompat, one ImageView and two TextViews. inflate inflates the layout resource
 * without attaching, adds it to parent only when asked, then calls bind. bind looks up each view
 * by id in a fixed order and either builds the instance or throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenAiLessonRecyChildLayoutBinding implements ViewBinding {
  /**
   * Not exposed as a separate public field; callers reach it only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat vkgChildrenAiLessonRecyAddChild;

  @NonNull
  public final ImageView vkgChildrenAiLessonRecyAddChildImage;

  @NonNull
  public final TextView vkgChildrenAiLessonRecyAddChildText;

  @NonNull
  public final TextView vkgChildrenAiLessonRecyTextName;

  private VkgChildrenAiLessonRecyChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat vkgChildrenAiLessonRecyAddChild,
      @NonNull ImageView vkgChildrenAiLessonRecyAddChildImage,
      @NonNull TextView vkgChildrenAiLessonRecyAddChildText,
      @NonNull TextView vkgChildrenAiLessonRecyTextName) {
    this.rootView = rootView;
    this.vkgChildrenAiLessonRecyAddChild = vkgChildrenAiLessonRecyAddChild;
    this.vkgChildrenAiLessonRecyAddChildImage = vkgChildrenAiLessonRecyAddChildImage;
    this.vkgChildrenAiLessonRecyAddChildText = vkgChildrenAiLessonRecyAddChildText;
    this.vkgChildrenAiLessonRecyTextName = vkgChildrenAiLessonRecyTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenAiLessonRecyChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenAiLessonRecyChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Since inflater is declared as LayoutInflater, this test is false for any non-null inflater,
    // so the XMLParseInstrumentation call below runs.
    if (!(inflater instanceof LayoutInflater))  {
       root = inflater.inflate(R.layout.vkg_children_ai_lesson_recy_child_layout, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_ai_lesson_recy_child_layout, parent, false);
    }
    // A null parent with attachToParent true throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenAiLessonRecyChildLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // id always holds the last resource tried, so a break leaves it pointing at the view that was
    // null.
    missingId: {
      id = R.id.vkg_children_ai_lesson_recy_add_child;
      LinearLayoutCompat vkgChildrenAiLessonRecyAddChild = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonRecyAddChild == null) {
        break missingId;
      }

      id = R.id.vkg_children_ai_lesson_recy_add_child_image;
      ImageView vkgChildrenAiLessonRecyAddChildImage = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonRecyAddChildImage == null) {
        break missingId;
      }

      id = R.id.vkg_children_ai_lesson_recy_add_child_text;
      TextView vkgChildrenAiLessonRecyAddChildText = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonRecyAddChildText == null) {
        break missingId;
      }

      // If add_child and text_name are both missing, the message names add_child, because checks
      // run in field order.
      id = R.id.vkg_children_ai_lesson_recy_text_name;
      TextView vkgChildrenAiLessonRecyTextName = ViewBindings.findChildViewById(rootView, id);
      if (vkgChildrenAiLessonRecyTextName == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child was found.
      return new VkgChildrenAiLessonRecyChildLayoutBinding((RelativeLayout) rootView,
          vkgChildrenAiLessonRecyAddChild, vkgChildrenAiLessonRecyAddChildImage,
          vkgChildrenAiLessonRecyAddChildText, vkgChildrenAiLessonRecyTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
