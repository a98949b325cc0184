/*
 * Binds the course_detail_card_layout_with_balloon tree, a RelativeLayout root with one
 * AppCompatTextView under tv_course_balloon. inflate builds the tree through
 * XMLParseInstrumentation, optionally adds it to the given parent, and then calls bind. bind
 * fetches the text view and either returns a complete binding or throws with the missing id.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailCardLayoutWithBalloonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCourseBalloon;

  private CourseDetailCardLayoutWithBalloonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvCourseBalloon) {
    this.rootView = rootView;
    this.tvCourseBalloon = tvCourseBalloon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCardLayoutWithBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it; with
   * false, a parent only contributes layout params.
   */
  @NonNull
  public static CourseDetailCardLayoutWithBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_card_layout_with_balloon, parent, false);
    } else {
      // Inflation never attaches, so the inflated root is returned and then optionally added
      // below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_card_layout_with_balloon, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCardLayoutWithBalloonBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the shared error below with its id.
    int id;
    missingId: {
      // bind also accepts a root inflated elsewhere, as long as it contains this id among its
      // descendants.
      id = R.id.tv_course_balloon;
      AppCompatTextView tvCourseBalloon = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBalloon == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new CourseDetailCardLayoutWithBalloonBinding((RelativeLayout) rootView, tvCourseBalloon);
    }
    // Only tv_course_balloon can reach this point, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
