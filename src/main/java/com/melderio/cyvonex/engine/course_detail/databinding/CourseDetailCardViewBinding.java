/*
 * Binds course_detail_card_view, whose root view is itself a CourseCardView and which has no child
 * lookups. inflate builds the tree through XMLParseInstrumentation, attaches it on request, and
 * calls bind. bind only casts the root and stores it twice.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.course_detail.R;
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailCardViewBinding implements ViewBinding {
  @NonNull
  private final CourseCardView rootView;

  /**
   * This is the same object as rootView, because the layout root is itself the CourseCardView.
   */
  @NonNull
  public final CourseCardView courseCardView;

  private CourseDetailCardViewBinding(@NonNull CourseCardView rootView,
      @NonNull CourseCardView courseCardView) {
    this.rootView = rootView;
    this.courseCardView = courseCardView;
  }

  @Override
  @NonNull
  public CourseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static CourseDetailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_card_view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_card_view, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCardViewBinding bind(@NonNull View rootView) {
    // Unlike the bindings with child views, a null root is rejected here explicitly, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CourseCardView courseCardView = (CourseCardView) rootView;

    return new CourseDetailCardViewBinding((CourseCardView) rootView, courseCardView);
  }
}
