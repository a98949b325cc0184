/*
 * Binds the course_detail_item_course_resources layout, a ConstraintLayout root with two
 * ImageViews and one TextView. Both inflate overloads inflate the resource and pass its root to
 * bind. bind looks up the three children in order and returns a binding that holds them, or throws
 * an exception naming the first missing id.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailItemCourseResourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResIcon;

  @NonNull
  public final ImageView ivResStatus;

  @NonNull
  public final TextView tvResName;

  private CourseDetailItemCourseResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResIcon, @NonNull ImageView ivResStatus, @NonNull TextView tvResName) {
    this.rootView = rootView;
    this.ivResIcon = ivResIcon;
    this.ivResStatus = ivResStatus;
    this.tvResName = tvResName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must place getRoot() in a container.
   */
  @NonNull
  public static CourseDetailItemCourseResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemCourseResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root, not parent, and bind can cast
    // it. With a non-null inflater the instanceof test is true, so XMLParseInstrumentation.inflate
    // runs.
    View root=!(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.course_detail_item_course_resources, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_item_course_resources, parent, false);
    // When attachToParent is true, the root is added to parent after inflation, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemCourseResourcesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and goes to the error path, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.iv_res_icon;
      ImageView ivResIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResIcon == null) {
        break missingId;
      }

      id = R.id.iv_res_status;
      ImageView ivResStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivResStatus == null) {
        break missingId;
      }

      id = R.id.tv_res_name;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      return new CourseDetailItemCourseResourcesBinding((ConstraintLayout) rootView, ivResIcon,
          ivResStatus, tvResName);
    }
    // For example, a missing iv_res_status leaves id at R.id.iv_res_status, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
