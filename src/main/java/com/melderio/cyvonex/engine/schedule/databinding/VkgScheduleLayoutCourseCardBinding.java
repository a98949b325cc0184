/*
 * Binds the views of a schedule course card layout, rooted at a ShadowLayout, to final fields so
 * callers reach each child without repeated lookups. Either inflate overload inflates the layout
 * and hands its root to bind; callers can also call bind directly on a view already inflated from
 * that layout. bind resolves every child by id in a fixed order and builds the object only when
 * all of them are present. Otherwise it throws, naming the first id it could not find. Once built,
 * the object never changes and holds only references to views that belong to the root.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.shadowlayout.ShadowLayout;
import com.melderio.cyvonex.engine.schedule.R;
import com.google.android.flexbox.FlexboxLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleLayoutCourseCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final LinearLayout actionGroup;

  @NonNull
  public final Button btnActionCancel;

  @NonNull
  public final Button btnActionEnterClassroom;

  @NonNull
  public final Button btnActionEvaluate;

  @NonNull
  public final Button btnActionReplay;

  @NonNull
  public final ImageView ivScheduleMark;

  @NonNull
  public final ImageView ivStudentAvatar;

  @NonNull
  public final ImageView ivTeacherAvatar;

  /**
   * Only the view reference is stored; nothing here sets an adapter or layout manager, so the
   * caller must attach both before the list shows items.
   */
  @NonNull
  public final RecyclerView recyCourseResources;

  @NonNull
  public final FlexboxLayout tagGroup;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvScheduleSn;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvScheduleSubject;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private VkgScheduleLayoutCourseCardBinding(@NonNull ShadowLayout rootView,
      @NonNull View actionDivider, @NonNull LinearLayout actionGroup,
      @NonNull Button btnActionCancel, @NonNull Button btnActionEnterClassroom,
      @NonNull Button btnActionEvaluate, @NonNull Button btnActionReplay,
      @NonNull ImageView ivScheduleMark, @NonNull ImageView ivStudentAvatar,
      @NonNull ImageView ivTeacherAvatar, @NonNull RecyclerView recyCourseResources,
      @NonNull FlexboxLayout tagGroup, @NonNull TextView tvCountDown,
      @NonNull TextView tvScheduleSn, @NonNull TextView tvScheduleStatus,
      @NonNull TextView tvScheduleSubject, @NonNull TextView tvScheduleTime,
      @NonNull TextView tvStudentName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.actionGroup = actionGroup;
    this.btnActionCancel = btnActionCancel;
    this.btnActionEnterClassroom = btnActionEnterClassroom;
    this.btnActionEvaluate = btnActionEvaluate;
    this.btnActionReplay = btnActionReplay;
    this.ivScheduleMark = ivScheduleMark;
    this.ivStudentAvatar = ivStudentAvatar;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.recyCourseResources = recyCourseResources;
    this.tagGroup = tagGroup;
    this.tvCountDown = tvCountDown;
    this.tvScheduleSn = tvScheduleSn;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvScheduleSubject = tvScheduleSubject;
    this.tvScheduleTime = tvScheduleTime;
    this.tvStudentName = tvStudentName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleLayoutCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the card comes back detached and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleLayoutCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is typed LayoutInflater, so for any non-null argument the instanceof test holds
    // and XMLParseInstrumentation.inflate does the work. The attach flag is passed as false on
    // both branches, and attaching is done separately below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_schedule_layout_course_card, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_layout_course_card, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static VkgScheduleLayoutCourseCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall to the throw below,
    // with id still holding the id being searched.
    missingId: {
      // Lookups run in field order. For example, if action_divider is found but action_group is
      // not, the block ends there and the error names action_group, even if later views are also
      // missing.
      id = R.id.action_divider;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id, which is what each check tests.
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.action_group;
      LinearLayout actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.btn_action_cancel;
      Button btnActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCancel == null) {
        break missingId;
      }

      id = R.id.btn_action_enter_classroom;
      Button btnActionEnterClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEnterClassroom == null) {
        break missingId;
      }

      id = R.id.btn_action_evaluate;
      Button btnActionEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEvaluate == null) {
        break missingId;
      }

      id = R.id.btn_action_replay;
      Button btnActionReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReplay == null) {
        break missingId;
      }

      id = R.id.iv_schedule_mark;
      ImageView ivScheduleMark = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleMark == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
      ImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.recy_course_resources;
      // A missing list fails the whole bind like any other view; none of these children is
      // optional.
      RecyclerView recyCourseResources = ViewBindings.findChildViewById(rootView, id);
      if (recyCourseResources == null) {
        break missingId;
      }

      id = R.id.tag_group;
      FlexboxLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_schedule_sn;
      TextView tvScheduleSn = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSn == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status;
      TextView tvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatus == null) {
        break missingId;
      }

      id = R.id.tv_schedule_subject;
      TextView tvScheduleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSubject == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast requires the root to be a ShadowLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new VkgScheduleLayoutCourseCardBinding((ShadowLayout) rootView, actionDivider,
          actionGroup, btnActionCancel, btnActionEnterClassroom, btnActionEvaluate,
          btnActionReplay, ivScheduleMark, ivStudentAvatar, ivTeacherAvatar, recyCourseResources,
          tagGroup, tvCountDown, tvScheduleSn, tvScheduleStatus, tvScheduleSubject, tvScheduleTime,
          tvStudentName, tvTeacherName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so code that catches errors from bind must
    // expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
