/*
 * Binds the course_detail_activity layout to typed view fields. inflate() builds the view tree,
 * optionally adds it to a parent, and hands the root to bind(). bind() looks up sixteen child
 * views by ID in a fixed order and throws a NullPointerException naming the first one that is
 * absent. When all sixteen are found, it passes them with the RelativeLayout root to the private
 * constructor. All fields are final, so a binding refers to the one view tree it was built from
 * for its whole life.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class CourseDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot() with the narrower RelativeLayout type
   * instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CircleImageView civTeacherHeader;

  @NonNull
  public final LinearLayoutCompat llLessonTitleInfo;

  @NonNull
  public final RecyclerView recyclerViewButtons;

  @NonNull
  public final RelativeLayout rlCourseCardContainer;

  @NonNull
  public final ScrollView slCoursewareContainer;

  @NonNull
  public final AppCompatTextView tvLessonName;

  @NonNull
  public final AppCompatTextView tvLessonNumber;

  @NonNull
  public final AppCompatTextView tvLessonTime;

  @NonNull
  public final AppCompatTextView tvObjectDetail;

  @NonNull
  public final AppCompatTextView tvObjectiveTitle;

  @NonNull
  public final AppCompatTextView tvPatternsDetails;

  @NonNull
  public final AppCompatTextView tvSentencePatternsTitle;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvVocabDetail;

  @NonNull
  public final AppCompatTextView tvVocabTitle;

  /**
   * Private so that instances come only from bind(), which reaches this call only after every
   * lookup returned a view; nothing is checked again here.
   */
  private CourseDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CircleImageView civTeacherHeader,
      @NonNull LinearLayoutCompat llLessonTitleInfo, @NonNull RecyclerView recyclerViewButtons,
      @NonNull RelativeLayout rlCourseCardContainer, @NonNull ScrollView slCoursewareContainer,
      @NonNull AppCompatTextView tvLessonName, @NonNull AppCompatTextView tvLessonNumber,
      @NonNull AppCompatTextView tvLessonTime, @NonNull AppCompatTextView tvObjectDetail,
      @NonNull AppCompatTextView tvObjectiveTitle, @NonNull AppCompatTextView tvPatternsDetails,
      @NonNull AppCompatTextView tvSentencePatternsTitle, @NonNull AppCompatTextView tvTeacherName,
      @NonNull AppCompatTextView tvVocabDetail, @NonNull AppCompatTextView tvVocabTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.civTeacherHeader = civTeacherHeader;
    this.llLessonTitleInfo = llLessonTitleInfo;
    this.recyclerViewButtons = recyclerViewButtons;
    this.rlCourseCardContainer = rlCourseCardContainer;
    this.slCoursewareContainer = slCoursewareContainer;
    this.tvLessonName = tvLessonName;
    this.tvLessonNumber = tvLessonNumber;
    this.tvLessonTime = tvLessonTime;
    this.tvObjectDetail = tvObjectDetail;
    this.tvObjectiveTitle = tvObjectiveTitle;
    this.tvPatternsDetails = tvPatternsDetails;
    this.tvSentencePatternsTitle = tvSentencePatternsTitle;
    this.tvTeacherName = tvTeacherName;
    this.tvVocabDetail = tvVocabDetail;
    this.tvVocabTitle = tvVocabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is not attached anywhere and the caller must
   * place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is typed LayoutInflater, so this test is false for every non-null inflater and
    // inflation goes through XMLParseInstrumentation.inflate; the direct branch is reached only
    // with a null inflater.
    if (!(inflater instanceof LayoutInflater)) {
      // attachToRoot is always false in both branches; the parent is passed so its layout params
      // can apply, and attaching is done separately below.
      root = inflater.inflate(R.layout.course_detail_activity, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_activity, parent, false);
    }
    // Because attaching happens after inflation, attachToParent true needs a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs whether or not the root was attached, and its lookups search the inflated tree
    // rather than the parent.
    return bind(root);
  }

  @NonNull
  public static CourseDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this labelled block with id still holding the ID just tried,
    // skipping the return below. For example, if both btn_back and tv_vocab_title are absent,
    // btn_back is checked first and is the one reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.civ_teacher_header;
      CircleImageView civTeacherHeader = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHeader == null) {
        break missingId;
      }

      id = R.id.ll_lesson_title_info;
      LinearLayoutCompat llLessonTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLessonTitleInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view_buttons;
      RecyclerView recyclerViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons == null) {
        break missingId;
      }

      id = R.id.rl_course_card_container;
      RelativeLayout rlCourseCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseCardContainer == null) {
        break missingId;
      }

      id = R.id.sl_courseware_container;
      ScrollView slCoursewareContainer = ViewBindings.findChildViewById(rootView, id);
      if (slCoursewareContainer == null) {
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

      id = R.id.tv_object_detail;
      AppCompatTextView tvObjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectDetail == null) {
        break missingId;
      }

      id = R.id.tv_objective_title;
      AppCompatTextView tvObjectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_patterns_details;
      AppCompatTextView tvPatternsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternsDetails == null) {
        break missingId;
      }

      id = R.id.tv_sentence_patterns_title;
      AppCompatTextView tvSentencePatternsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSentencePatternsTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      AppCompatTextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_vocab_detail;
      AppCompatTextView tvVocabDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabDetail == null) {
        break missingId;
      }

      id = R.id.tv_vocab_title;
      AppCompatTextView tvVocabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a RelativeLayout fails
      // this cast with a ClassCastException.
      return new CourseDetailActivityBinding((RelativeLayout) rootView, btnBack, civTeacherHeader,
          llLessonTitleInfo, recyclerViewButtons, rlCourseCardContainer, slCoursewareContainer,
          tvLessonName, tvLessonNumber, tvLessonTime, tvObjectDetail, tvObjectiveTitle,
          tvPatternsDetails, tvSentencePatternsTitle, tvTeacherName, tvVocabDetail, tvVocabTitle);
    }
    // Converts the numeric ID into its full resource name, in the form package:type/entry, so the
    // message ends in something like id/tv_lesson_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
