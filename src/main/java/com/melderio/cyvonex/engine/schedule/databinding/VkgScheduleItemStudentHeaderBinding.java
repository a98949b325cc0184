/*
 * Binds a student header item layout whose root is itself a RecyclerView, with no other views
 * referenced. inflate builds the layout and passes its root to bind, which only checks the root
 * for null and casts it.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.schedule.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleItemStudentHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private VkgScheduleItemStudentHeaderBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleItemStudentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleItemStudentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.vkg_schedule_item_student_header, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_item_student_header, parent, false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleItemStudentHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, and it throws a
    // NullPointerException naming the parameter when the root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a RecyclerView; any other type throws
    // ClassCastException, and getRoot later returns this same view.
    return new VkgScheduleItemStudentHeaderBinding((RecyclerView) rootView);
  }
}
