/*
 * Binds a selectable student filter item: a LinearLayout root holding a RadioButton toggle and a
 * ConstraintLayout row with an avatar ImageView and a name TextView. inflate builds the layout and
 * calls bind, or callers bind a root that was already inflated. Unlike the plain student item, the
 * row here is a child found by ID, so bind looks up all four children in order and throws on the
 * first one missing.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.schedule.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleItemStudentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnToggle;

  @NonNull
  public final ConstraintLayout llStudent;

  @NonNull
  public final ImageView tvStudentAvatar;

  @NonNull
  public final TextView tvStudentName;

  private VkgScheduleItemStudentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnToggle, @NonNull ConstraintLayout llStudent,
      @NonNull ImageView tvStudentAvatar, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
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
  public static VkgScheduleItemStudentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleItemStudentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false, so the call returns the inflated root. The optional
    // parent only supplies layout params.
    View root = null;
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.vkg_schedule_item_student_filter, parent, false);
    }else{
    root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_item_student_filter, parent, false);}
    // Attaching is a separate step after inflation. A null parent with attachToParent true fails
    // on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleItemStudentFilterBinding bind(@NonNull View rootView) {
    // Holds the ID under search, so the exception after the block can name the view that broke the
    // sequence.
    int id;
    // The lookups run in the order btn_toggle, ll_student, tv_student_avatar, tv_student_name. For
    // example, if ll_student and tv_student_name are both missing, id stays R.id.ll_student and
    // the error names it.
    missingId: {
      id = R.id.btn_toggle;
      RadioButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.ll_student;
      ConstraintLayout llStudent = ViewBindings.findChildViewById(rootView, id);
      if (llStudent == null) {
        break missingId;
      }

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

      // Only the root is cast, to LinearLayout; a root of another type throws ClassCastException
      // after all four lookups have succeeded.
      return new VkgScheduleItemStudentFilterBinding((LinearLayout) rootView, btnToggle, llStudent,
          tvStudentAvatar, tvStudentName);
    }
    // Runs only after a break, turning the stored numeric ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
