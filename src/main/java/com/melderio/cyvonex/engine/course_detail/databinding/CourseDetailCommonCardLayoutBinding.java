/*
 * Binds the course card layout to typed fields. inflate builds course_detail_common_card_layout
 * and hands its root to bind. bind looks up eighteen child views by id and passes them, with the
 * root, to the private constructor. If a view is absent, binding stops with a NullPointerException
 * naming that id, so a returned binding never holds a null looked-up field. The root must be a
 * RelativeLayout, and it fills both rootView and rlLessonContainer.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class CourseDetailCommonCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLessonBottom;

  @NonNull
  public final AppCompatButton btnLessonTop;

  @NonNull
  public final CircleImageView civTeacherHeader;

  @NonNull
  public final AppCompatImageView ivAiNail;

  @NonNull
  public final AppCompatImageView ivClassType;

  @NonNull
  public final AppCompatImageView ivTeacherCountry;

  @NonNull
  public final LinearLayoutCompat llLessonContainer;

  @NonNull
  public final LinearLayoutCompat llLessonCountdownContainer;

  @NonNull
  public final LinearLayoutCompat llTeacherCountryContainer;

  @NonNull
  public final RelativeLayout rlClassTypeContainer;

  /**
   * bind never looks this up by id: it receives the root view itself. It and getRoot() are
   * therefore the same object, and a change made through one shows on the other.
   */
  @NonNull
  public final RelativeLayout rlLessonContainer;

  @NonNull
  public final RelativeLayout rlLessonTimeContainer;

  @NonNull
  public final AppCompatTextView tvClassType;

  @NonNull
  public final AppCompatTextView tvLessonName;

  @NonNull
  public final AppCompatTextView tvLessonNumber;

  @NonNull
  public final AppCompatTextView tvLessonTime;

  @NonNull
  public final AppCompatTextView tvStartCountdown;

  @NonNull
  public final AppCompatTextView tvTeacherCountry;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  /**
   * Only bind calls this, and only after every child lookup has returned non-null. It stores each
   * reference as given and runs no checks of its own.
   */
  private CourseDetailCommonCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLessonBottom, @NonNull AppCompatButton btnLessonTop,
      @NonNull CircleImageView civTeacherHeader, @NonNull AppCompatImageView ivAiNail,
      @NonNull AppCompatImageView ivClassType, @NonNull AppCompatImageView ivTeacherCountry,
      @NonNull LinearLayoutCompat llLessonContainer,
      @NonNull LinearLayoutCompat llLessonCountdownContainer,
      @NonNull LinearLayoutCompat llTeacherCountryContainer,
      @NonNull RelativeLayout rlClassTypeContainer, @NonNull RelativeLayout rlLessonContainer,
      @NonNull RelativeLayout rlLessonTimeContainer, @NonNull AppCompatTextView tvClassType,
      @NonNull AppCompatTextView tvLessonName, @NonNull AppCompatTextView tvLessonNumber,
      @NonNull AppCompatTextView tvLessonTime, @NonNull AppCompatTextView tvStartCountdown,
      @NonNull AppCompatTextView tvTeacherCountry, @NonNull AppCompatTextView tvTeacherName) {
    this.rootView = rootView;
    this.btnLessonBottom = btnLessonBottom;
    this.btnLessonTop = btnLessonTop;
    this.civTeacherHeader = civTeacherHeader;
    this.ivAiNail = ivAiNail;
    this.ivClassType = ivClassType;
    this.ivTeacherCountry = ivTeacherCountry;
    this.llLessonContainer = llLessonContainer;
    this.llLessonCountdownContainer = llLessonCountdownContainer;
    this.llTeacherCountryContainer = llTeacherCountryContainer;
    this.rlClassTypeContainer = rlClassTypeContainer;
    this.rlLessonContainer = rlLessonContainer;
    this.rlLessonTimeContainer = rlLessonTimeContainer;
    this.tvClassType = tvClassType;
    this.tvLessonName = tvLessonName;
    this.tvLessonNumber = tvLessonNumber;
    this.tvLessonTime = tvLessonTime;
    this.tvStartCountdown = tvStartCountdown;
    this.tvTeacherCountry = tvTeacherCountry;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCommonCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the inflated root, and attachToParent
   * decides whether the root is then added to it. Passing true with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static CourseDetailCommonCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches pass false for attaching, so the root is added to parent only in the step
    // below, and at most once.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_common_card_layout, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_common_card_layout, parent, false);
    }
    // Attaching after inflation means bind below always receives the card root, whichever path was
    // taken. With true, parent gains the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one not found under rootView. Only
   * that first missing id is reported, even if several are absent. For example, if tv_lesson_name
   * and tv_teacher_name are both gone, the error names tv_lesson_name.
   */
  @NonNull
  public static CourseDetailCommonCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below, with id
    // still holding the id of the lookup that failed.
    missingId: {
      id = R.id.btn_lesson_bottom;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the id. A view of another type under this id fails the assignment
      // with ClassCastException instead.
      AppCompatButton btnLessonBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonBottom == null) {
        break missingId;
      }

      id = R.id.btn_lesson_top;
      AppCompatButton btnLessonTop = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonTop == null) {
        break missingId;
      }

      id = R.id.civ_teacher_header;
      CircleImageView civTeacherHeader = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHeader == null) {
        break missingId;
      }

      id = R.id.iv_ai_nail;
      AppCompatImageView ivAiNail = ViewBindings.findChildViewById(rootView, id);
      if (ivAiNail == null) {
        break missingId;
      }

      id = R.id.iv_class_type;
      AppCompatImageView ivClassType = ViewBindings.findChildViewById(rootView, id);
      if (ivClassType == null) {
        break missingId;
      }

      id = R.id.iv_teacher_country;
      AppCompatImageView ivTeacherCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherCountry == null) {
        break missingId;
      }

      id = R.id.ll_lesson_container;
      LinearLayoutCompat llLessonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLessonContainer == null) {
        break missingId;
      }

      id = R.id.ll_lesson_countdown_container;
      LinearLayoutCompat llLessonCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLessonCountdownContainer == null) {
        break missingId;
      }

      id = R.id.ll_teacher_country_container;
      LinearLayoutCompat llTeacherCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherCountryContainer == null) {
        break missingId;
      }

      id = R.id.rl_class_type_container;
      RelativeLayout rlClassTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlClassTypeContainer == null) {
        break missingId;
      }

      id = R.id.rl_lesson_time_container;
      RelativeLayout rlLessonTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLessonTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      AppCompatTextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      AppCompatTextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_lesson_number;
      AppCompatTextView tvLessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNumber == null) {
        break missingId;
      }

      id = R.id.tv_lesson_time;
      AppCompatTextView tvLessonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTime == null) {
        break missingId;
      }

      id = R.id.tv_start_countdown;
      AppCompatTextView tvStartCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCountdown == null) {
        break missingId;
      }

      id = R.id.tv_teacher_country;
      AppCompatTextView tvTeacherCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCountry == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      AppCompatTextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eighteen lookups pass. A root of another
      // type therefore throws ClassCastException here rather than the missing-view error. The same
      // cast root fills both rootView and rlLessonContainer.
      return new CourseDetailCommonCardLayoutBinding((RelativeLayout) rootView, btnLessonBottom,
          btnLessonTop, civTeacherHeader, ivAiNail, ivClassType, ivTeacherCountry,
          llLessonContainer, llLessonCountdownContainer, llTeacherCountryContainer,
          rlClassTypeContainer, (RelativeLayout) rootView, rlLessonTimeContainer, tvClassType,
          tvLessonName, tvLessonNumber, tvLessonTime, tvStartCountdown, tvTeacherCountry,
          tvTeacherName);
    }
    // getResourceName gives the id in package:type/entry form, so an absent countdown text reports
    // as ending in id/tv_start_countdown. It throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
