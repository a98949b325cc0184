/*
 * Binds a course filter group item: a LinearLayout root holding a group name TextView and a
 * FlexboxLayout. inflate builds the layout and forwards its root to bind. bind requires both
 * children to be found by ID before it builds the binding, and otherwise throws with the missing
 * view's resource name.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.schedule.R;
import com.google.android.flexbox.FlexboxLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleItemCourseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final TextView tvGroupName;

  private VkgScheduleItemCourseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleItemCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleItemCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // attachToRoot is always false during inflation, so the result is the inflated root. A parent
    // is passed only to build the root's layout params.
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.vkg_schedule_item_course_filter, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_item_course_filter, parent, false);}
    // Optional attaching after inflation; parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleItemCourseFilterBinding bind(@NonNull View rootView) {
    int id;
    // flex_layout is checked before tv_group_name, so when both are absent the error names
    // flex_layout.
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once both children
      // were found.
      return new VkgScheduleItemCourseFilterBinding((LinearLayout) rootView, flexLayout,
          tvGroupName);
    }
    // Only a break reaches this line, with id holding the missing view's numeric ID, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
