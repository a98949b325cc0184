/*
 * Binds viewholder_ai_lesson_add_child_item, the layout HomeAdapter returns for view type 1. bind
 * checks seven required children of a RelativeLayout root in order and throws, naming the first
 * one absent. The children are an icon, a data container, a nested RecyclerView and four labels.
 * inflate goes through the instrumented inflater and then bind. The result only holds view
 * references; it sets no data and keeps no other state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewholderAiLessonAddChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiLessonItemImageIcon;

  /**
   * The lookup is generic, so a view of another class at this id throws ClassCastException at the
   * assignment in bind, not a NullPointerException.
   */
  @NonNull
  public final LinearLayoutCompat aiLessonItemLinearData;

  /**
   * A nested list; nothing here sets its adapter or layout manager, so whoever uses the binding
   * must attach them.
   */
  @NonNull
  public final RecyclerView aiLessonItemRecy;

  @NonNull
  public final TextView aiLessonItemTextEmpty;

  @NonNull
  public final TextView aiLessonItemTextHint;

  @NonNull
  public final TextView aiLessonItemTextName;

  @NonNull
  public final TextView aiLessonItemTextStudy;

  private ViewholderAiLessonAddChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiLessonItemImageIcon,
      @NonNull LinearLayoutCompat aiLessonItemLinearData, @NonNull RecyclerView aiLessonItemRecy,
      @NonNull TextView aiLessonItemTextEmpty, @NonNull TextView aiLessonItemTextHint,
      @NonNull TextView aiLessonItemTextName, @NonNull TextView aiLessonItemTextStudy) {
    this.rootView = rootView;
    this.aiLessonItemImageIcon = aiLessonItemImageIcon;
    this.aiLessonItemLinearData = aiLessonItemLinearData;
    this.aiLessonItemRecy = aiLessonItemRecy;
    this.aiLessonItemTextEmpty = aiLessonItemTextEmpty;
    this.aiLessonItemTextHint = aiLessonItemTextHint;
    this.aiLessonItemTextName = aiLessonItemTextName;
    this.aiLessonItemTextStudy = aiLessonItemTextStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAiLessonAddChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAiLessonAddChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
      // Any non-null inflater takes the instrumented inflate, with attachToRoot false so the
      // parent only provides layout params.
      if(!(inflater instanceof LayoutInflater)){
          view = inflater.inflate(R.layout.viewholder_ai_lesson_add_child_item, parent, false);
      }else{
          view = XMLParseInstrumentation.inflate(inflater,R.layout.viewholder_ai_lesson_add_child_item, parent, false);
      }
    // Requires a non-null parent when attachToParent is true; the one-argument overload passes
    // null with false, so it never adds.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewholderAiLessonAddChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order with id updated before each. If the icon, data container
    // and list exist but ai_lesson_item_text_empty does not, the break leaves id at that text
    // view. The remaining three labels are then not checked.
    missingId: {
      id = R.id.ai_lesson_item_image_icon;
      ImageView aiLessonItemImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiLessonItemImageIcon == null) {
        break missingId;
      }

      id = R.id.ai_lesson_item_linear_data;
      LinearLayoutCompat aiLessonItemLinearData = ViewBindings.findChildViewById(rootView, id);
      if (aiLessonItemLinearData == null) {
        break missingId;
      }

      id = R.id.ai_lesson_item_recy;
      RecyclerView aiLessonItemRecy = ViewBindings.findChildViewById(rootView, id);
      if (aiLessonItemRecy == null) {
        break missingId;
      }

      id = R.id.ai_lesson_item_text_empty;
      TextView aiLessonItemTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (aiLessonItemTextEmpty == null) {
        break missingId;
      }

      id = R.id.ai_lesson_item_text_hint;
      TextView aiLessonItemTextHint = ViewBindings.findChildViewById(rootView, id);
      if (aiLessonItemTextHint == null) {
        break missingId;
      }

      id = R.id.ai_lesson_item_text_name;
      TextView aiLessonItemTextName = ViewBindings.findChildViewById(rootView, id);
      if (aiLessonItemTextName == null) {
        break missingId;
      }

      id = R.id.ai_lesson_item_text_study;
      TextView aiLessonItemTextStudy = ViewBindings.findChildViewById(rootView, id);
      if (aiLessonItemTextStudy == null) {
        break missingId;
      }

      // The root is cast last; a non-RelativeLayout root passes every lookup and then throws
      // ClassCastException here.
      return new ViewholderAiLessonAddChildItemBinding((RelativeLayout) rootView,
          aiLessonItemImageIcon, aiLessonItemLinearData, aiLessonItemRecy, aiLessonItemTextEmpty,
          aiLessonItemTextHint, aiLessonItemTextName, aiLessonItemTextStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
