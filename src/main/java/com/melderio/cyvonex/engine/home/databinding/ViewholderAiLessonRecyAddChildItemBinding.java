/*
 * Binds viewholder_ai_lesson_recy_add_child_item, a RelativeLayout row with two required labels,
 * one for an add action and one for a name. Both inflate overloads inflate the layout and end in
 * bind. bind looks both labels up and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ViewholderAiLessonRecyAddChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recyAiLessonAddChildTextAdd;

  @NonNull
  public final TextView recyAiLessonAddChildTextName;

  private ViewholderAiLessonRecyAddChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recyAiLessonAddChildTextAdd,
      @NonNull TextView recyAiLessonAddChildTextName) {
    this.rootView = rootView;
    this.recyAiLessonAddChildTextAdd = recyAiLessonAddChildTextAdd;
    this.recyAiLessonAddChildTextName = recyAiLessonAddChildTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAiLessonRecyAddChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAiLessonRecyAddChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
      // For any non-null inflater the instrumented inflate runs; attachToRoot stays false so bind
      // receives the inflated row itself.
      if(!(inflater instanceof LayoutInflater)){
          view = inflater.inflate(R.layout.viewholder_ai_lesson_recy_add_child_item, parent, false);
      }else{
          view = XMLParseInstrumentation.inflate(inflater,R.layout.viewholder_ai_lesson_recy_add_child_item, parent, false);
      }
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewholderAiLessonRecyAddChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The add label is checked first, so when both are absent the message names
    // recy_ai_lesson_add_child_text_add.
    missingId: {
      id = R.id.recy_ai_lesson_add_child_text_add;
      TextView recyAiLessonAddChildTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (recyAiLessonAddChildTextAdd == null) {
        break missingId;
      }

      id = R.id.recy_ai_lesson_add_child_text_name;
      TextView recyAiLessonAddChildTextName = ViewBindings.findChildViewById(rootView, id);
      if (recyAiLessonAddChildTextName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even after both lookups
      // succeed.
      return new ViewholderAiLessonRecyAddChildItemBinding((RelativeLayout) rootView,
          recyAiLessonAddChildTextAdd, recyAiLessonAddChildTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached by a break, with id holding the missing label's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
