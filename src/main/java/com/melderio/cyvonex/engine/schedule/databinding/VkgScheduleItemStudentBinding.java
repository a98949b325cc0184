/*
 * Binds a student item layout whose LinearLayout root is itself the student row, holding an avatar
 * ImageView and a name TextView. inflate builds the layout and calls bind. bind takes the row from
 * the root and finds the two children by ID, throwing with the missing view's name if either is
 * absent.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.schedule.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleItemStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final ImageView tvStudentAvatar;

  @NonNull
  public final TextView tvStudentName;

  private VkgScheduleItemStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStudent, @NonNull ImageView tvStudentAvatar,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.llStudent = llStudent;
    this.tvStudentAvatar = tvStudentAvatar;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root and not the parent comes back. Attaching, when
    // asked for, follows as a separate step.
    View root = null;
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.vkg_schedule_item_student, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_item_student, parent, false);}
    // When attachToParent is true, parent must be non-null, or this call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleItemStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llStudent is the root cast, not a lookup, so it can never be reported as missing. A root
      // that is not a LinearLayout throws ClassCastException before any child is searched.
      LinearLayout llStudent = (LinearLayout) rootView;

      // The first ID assigned is the avatar's, so a missing avatar is reported ahead of a missing
      // name.
      id = R.id.tv_student_avatar;
      ImageView tvStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // rootView and llStudent are the same object, so getRoot() and llStudent refer to one view.
      return new VkgScheduleItemStudentBinding((LinearLayout) rootView, llStudent, tvStudentAvatar,
          tvStudentName);
    }
    // Reached only through a break. The numeric ID of the missing view is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
