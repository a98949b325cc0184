/*
 * Binds the live course card layout to typed fields. inflate builds the view tree through the
 * monitoring library's XMLParseInstrumentation, adds it to a parent when asked, and hands the root
 * to bind. bind looks up each required child by ID and passes them all to the private constructor.
 * bind is the only place instances are created, so every field of a returned binding refers to a
 * view found in the tree. If a required child is absent, bind throws a NullPointerException naming
 * the first missing ID. The root must be a CardView, and getRoot and cvCourseCard both hold that
 * same root.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 课程卡片视图的数据绑定类。
 * 此类由 ViewBinding 自动生成，用于管理和操作课程卡片UI组件。
 */
@Instrumented
public final class CourseDetailLiveCardViewBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind fills it by casting the passed view to
     * CardView, so the same object is also stored in cvCourseCard.
     */
    @NonNull
    private final CardView rootView;
    /**
     * 卡片左侧按钮
     */
    @NonNull
    public final Button btnCardLeft;
    /**
     * 卡片右侧按钮
     */
    @NonNull
    public final Button btnCardRight;
    /**
     * 教师头像视图
     */
    @NonNull
    public final CircleImageView civTeacherHeader;
    /**
     * 课程卡片视图
     */
    @NonNull
    public final CardView cvCourseCard;
    /**
     * 垂直居中参考线
     */
    @NonNull
    public final Guideline glVerticalCenter;
    /**
     * 课程封面图像视图
     */
    @NonNull
    public final AppCompatImageView ivCardCover;
    /**
     * 教师国籍图像视图
     */
    @NonNull
    public final AppCompatImageView ivTeacherCountry;
    /**
     * 时间容器视图组
     */
    @NonNull
    public final LinearLayoutCompat llTimeContainer;
    /**
     * 头像容器相对布局
     */
    @NonNull
    public final RelativeLayout rlAvatarContainer;
    /**
     * 课程资源列表
     */
    @NonNull
    public final RecyclerView rvLessonResource;
    /**
     * 课程名称文本视图
     */
    @NonNull
    public final AppCompatTextView tvCourseName;
    /**
     * 课程课时文本视图
     */
    @NonNull
    public final AppCompatTextView tvLessonNumber;
    /**
     * 课程时间文本视图
     */
    @NonNull
    public final AppCompatTextView tvLessonTime;
    /**
     * 课程主题文本视图
     */
    @NonNull
    public final AppCompatTextView tvLessonTopic;
    /**
     * 课程类型文本视图
     */
    @NonNull
    public final AppCompatTextView tvLessonType;
    /**
     * 课程星期几文本视图
     */
    @NonNull
    public final AppCompatTextView tvLessonWeek;
    /**
     * 教师名称文本视图
     */
    @NonNull
    public final AppCompatTextView tvTeacherName;

    /**
     * Only called from bind after every lookup has succeeded, so each argument is already
     * non-null; it stores the references and checks nothing itself.
     */
    private CourseDetailLiveCardViewBinding(@NonNull CardView rootView, @NonNull Button btnCardLeft,
                                            @NonNull Button btnCardRight, @NonNull CircleImageView civTeacherHeader,
                                            @NonNull CardView cvCourseCard, @NonNull Guideline glVerticalCenter,
                                            @NonNull AppCompatImageView ivCardCover,
                                            @NonNull AppCompatImageView ivTeacherCountry,
                                            @NonNull LinearLayoutCompat llTimeContainer,
                                            @NonNull RelativeLayout rlAvatarContainer,
                                            @NonNull RecyclerView rvLessonResource,
                                            @NonNull AppCompatTextView tvCourseName,
                                            @NonNull AppCompatTextView tvLessonNumber,
                                            @NonNull AppCompatTextView tvLessonTime,
                                            @NonNull AppCompatTextView tvLessonTopic,
                                            @NonNull AppCompatTextView tvLessonType,
                                            @NonNull AppCompatTextView tvLessonWeek,
                                            @NonNull AppCompatTextView tvTeacherName) {
        this.rootView = rootView;
        this.btnCardLeft = btnCardLeft;
        this.btnCardRight = btnCardRight;
        this.civTeacherHeader = civTeacherHeader;
        this.cvCourseCard = cvCourseCard;
        this.glVerticalCenter = glVerticalCenter;
        this.ivCardCover = ivCardCover;
        this.ivTeacherCountry = ivTeacherCountry;
        this.llTimeContainer = llTimeContainer;
        this.rlAvatarContainer = rlAvatarContainer;
        this.rvLessonResource = rvLessonResource;
        this.tvCourseName = tvCourseName;
        this.tvLessonNumber = tvLessonNumber;
        this.tvLessonTime = tvLessonTime;
        this.tvLessonTopic = tvLessonTopic;
        this.tvLessonType = tvLessonType;
        this.tvLessonWeek = tvLessonWeek;
        this.tvTeacherName = tvTeacherName;
    }

    /**
     * Returns the CardView given to bind, the same object as cvCourseCard.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * 创建并初始化 CourseDetailLiveCardViewBinding 实例。
     *
     * @param inflater 布局填充器
     * @return 初始化的 CourseDetailLiveCardViewBinding 实例
     */
    @NonNull
    public static CourseDetailLiveCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is not added anywhere and gets no
        // layout params from a parent, so the caller must place getRoot into a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * 创建并初始化 CourseDetailLiveCardViewBinding 实例。
     *
     * @param inflater   布局填充器
     * @param parent     父视图组
     * @param attachToParent 是否将绑定视图附加到父视图组
     * @return 初始化的 CourseDetailLiveCardViewBinding 实例
     */
    @NonNull
    public static CourseDetailLiveCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root;
        // Inflation is routed through the monitoring SDK's instrumentation
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.course_detail_live_card_view, parent, false);
        } else {
            // The attach flag given to the inflation call is fixed at false, so whether the root
            // joins parent is decided only by the explicit addView below.
            root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_live_card_view, parent,
                    false);
        }
        // Precondition: when attachToParent is true, parent must be non-null, because addView is
        // called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * 绑定布局文件中的视图。
     *
     * @param rootView 根视图
     * @return 绑定的 CourseDetailLiveCardViewBinding 实例
     * @throws NullPointerException 如果缺少必需的视图 ID
     */
    @NonNull
    public static CourseDetailLiveCardViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it at that
        // failed ID for the error message below.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw. Lookups run in a fixed order, so only the first missing ID is
        // reported: if both tv_lesson_time and tv_teacher_name are absent, the message names
        // tv_lesson_time.
        missingId: {
            id = R.id.btn_card_left;
            // findChildViewById searches below rootView and returns null when no child has the ID.
            // Its generic result is cast to the local variable's type, so a view of another type
            // with this ID fails with ClassCastException rather than null.
            Button btnCardLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnCardLeft == null) {
                break missingId;
            }

            id = R.id.btn_card_right;
            Button btnCardRight = ViewBindings.findChildViewById(rootView, id);
            if (btnCardRight == null) {
                break missingId;
            }

            id = R.id.civ_teacher_header;
            CircleImageView civTeacherHeader = ViewBindings.findChildViewById(rootView, id);
            if (civTeacherHeader == null) {
                break missingId;
            }

            // cvCourseCard is the root itself, taken by cast rather than by lookup; a root that is
            // not a CardView throws ClassCastException here, before the remaining lookups run.
            CardView cvCourseCard = (CardView) rootView;

            id = R.id.gl_vertical_center;
            Guideline glVerticalCenter = ViewBindings.findChildViewById(rootView, id);
            if (glVerticalCenter == null) {
                break missingId;
            }

            id = R.id.iv_card_cover;
            AppCompatImageView ivCardCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCardCover == null) {
                break missingId;
            }

            id = R.id.iv_teacher_country;
            AppCompatImageView ivTeacherCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherCountry == null) {
                break missingId;
            }

            id = R.id.ll_time_container;
            LinearLayoutCompat llTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTimeContainer == null) {
                break missingId;
            }

            id = R.id.rl_avatar_container;
            RelativeLayout rlAvatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatarContainer == null) {
                break missingId;
            }

            id = R.id.rv_lesson_resource;
            RecyclerView rvLessonResource = ViewBindings.findChildViewById(rootView, id);
            if (rvLessonResource == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            AppCompatTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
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

            id = R.id.tv_lesson_topic;
            AppCompatTextView tvLessonTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvLessonTopic == null) {
                break missingId;
            }

            id = R.id.tv_lesson_type;
            AppCompatTextView tvLessonType = ViewBindings.findChildViewById(rootView, id);
            if (tvLessonType == null) {
                break missingId;
            }

            id = R.id.tv_lesson_week;
            AppCompatTextView tvLessonWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvLessonWeek == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            AppCompatTextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and cvCourseCard are the
            // same CardView.
            return new CourseDetailLiveCardViewBinding((CardView) rootView, btnCardLeft, btnCardRight,
                    civTeacherHeader, cvCourseCard, glVerticalCenter, ivCardCover, ivTeacherCountry,
                    llTimeContainer, rlAvatarContainer, rvLessonResource, tvCourseName, tvLessonNumber,
                    tvLessonTime, tvLessonTopic, tvLessonType, tvLessonWeek, tvTeacherName);
        }
        // getResourceName turns the failed numeric ID into its full resource name in
        // package:type/entry form, so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it needs no handling in inflate and propagates to whoever
        // inflated or bound the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
