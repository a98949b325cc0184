/*
 * Binds course_detail_card_view_v2, a layout whose root is itself a CourseCardViewV2 with no
 * children looked up. inflate builds the tree through XMLParseInstrumentation, optionally attaches
 * it, and passes it to bind. bind checks the root for null, casts it, and stores the same view as
 * both the root and courseCardViewV2.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.course_detail.R;
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardViewV2;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailCardViewV2Binding implements ViewBinding {
  @NonNull
  private final CourseCardViewV2 rootView;

  /**
   * This refers to the same view instance that getRoot returns.
   */
  @NonNull
  public final CourseCardViewV2 courseCardViewV2;

  private CourseDetailCardViewV2Binding(@NonNull CourseCardViewV2 rootView,
      @NonNull CourseCardViewV2 courseCardViewV2) {
    this.rootView = rootView;
    this.courseCardViewV2 = courseCardViewV2;
  }

  @Override
  @NonNull
  public CourseCardViewV2 getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCardViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static CourseDetailCardViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_card_view_v2, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_card_view_v2, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCardViewV2Binding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CourseCardViewV2.
    CourseCardViewV2 courseCardViewV2 = (CourseCardViewV2) rootView;

    return new CourseDetailCardViewV2Binding((CourseCardViewV2) rootView, courseCardViewV2);
  }
}
