/*
 * Wraps the course_detail_empty_card_layout resource, whose root is a single FrameLayout, in a
 * ViewBinding. Both inflate overloads inflate the resource and pass its root to bind, and a caller
 * that already holds an inflated view can call bind directly. bind is the only caller of the
 * private constructor.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailEmptyCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root view for both
   * constructor arguments and looks up no children.
   */
  @NonNull
  public final FrameLayout emptyView;

  private CourseDetailEmptyCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailEmptyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailEmptyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which bind needs. For any non-null inflater the instanceof test holds, so
    // XMLParseInstrumentation.inflate does the inflation.
    View root=!(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.course_detail_empty_card_layout, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_empty_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailEmptyCardLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    FrameLayout emptyView = (FrameLayout) rootView;

    return new CourseDetailEmptyCardLayoutBinding((FrameLayout) rootView, emptyView);
  }
}
