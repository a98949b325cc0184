/*
 * Binds the course_detail_item_recycler_view layout, whose root is itself a RecyclerView with no
 * child lookups. inflate creates the view and hands it to bind, which only null-checks and casts
 * the root.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailItemRecyclerViewBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it typed as RecyclerView, so callers need no cast.
   */
  @NonNull
  private final RecyclerView rootView;

  private CourseDetailItemRecyclerViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the RecyclerView root. For a non-null inflater the
    // instanceof test holds, so XMLParseInstrumentation.inflate runs.
    View root=!(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.course_detail_item_recycler_view, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemRecyclerViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    return new CourseDetailItemRecyclerViewBinding((RecyclerView) rootView);
  }
}
