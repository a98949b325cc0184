/*
 * Binds a course card item layout whose root view is itself a CourseCardView, so there are no
 * child views to find. inflate builds the layout and passes it to bind, which only checks for null
 * and casts the root.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.schedule.R;
import com.melderio.cyvonex.engine.schedule.ui.CourseCardView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleItemCourseCardBinding implements ViewBinding {
  @NonNull
  private final CourseCardView rootView;

  @NonNull
  public final CourseCardView courseItem;

  private VkgScheduleItemCourseCardBinding(@NonNull CourseCardView rootView,
      @NonNull CourseCardView courseItem) {
    this.rootView = rootView;
    this.courseItem = courseItem;
  }

  @Override
  @NonNull
  public CourseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleItemCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleItemCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.vkg_schedule_item_course_card, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_item_course_card, parent, false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleItemCourseCardBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check gives a null root a clear
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // courseItem is the root itself, so courseItem and getRoot() return the same object. A root of
    // another type throws ClassCastException.
    CourseCardView courseItem = (CourseCardView) rootView;

    return new VkgScheduleItemCourseCardBinding((CourseCardView) rootView, courseItem);
  }
}
