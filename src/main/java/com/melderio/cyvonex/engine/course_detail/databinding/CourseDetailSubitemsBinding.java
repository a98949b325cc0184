/*
 * Binds the course_detail_subitems layout, a RelativeLayout root with six required children, to
 * typed fields. inflate goes through XMLParseInstrumentation, adds the root to parent when asked,
 * and then calls bind. bind finds each child by ID and constructs the binding only when all six
 * exist. A missing child ends bind with a NullPointerException naming its resource.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * 课程详情子项布局视图的数据绑定类。
 * 此类由 ViewBinding 自动生成，用于管理和操作课程详情子项UI组件。
 */
@Instrumented
public final class CourseDetailSubitemsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to RelativeLayout only after all six children
     * are found.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * 课程状态文本视图
     */
    @NonNull
    public final TextView courseStatus;
    /**
     * 课程时间文本视图
     */
    @NonNull
    public final TextView courseTime;
    /**
     * 课程级别文本视图
     */
    @NonNull
    public final TextView lessonLevel;
    /**
     * 教师信息容器线性布局
     */
    @NonNull
    public final LinearLayout teacherLayer;
    /**
     * 教师标识图像视图
     */
    @NonNull
    public final ImageView teacherLogo;
    /**
     * 教师名称文本视图
     */
    @NonNull
    public final TextView teacherName;

    /**
     * Called only by bind, with every lookup already non-null.
     */
    private CourseDetailSubitemsBinding(@NonNull RelativeLayout rootView, @NonNull TextView courseStatus,
                                        @NonNull TextView courseTime, @NonNull TextView lessonLevel,
                                        @NonNull LinearLayout teacherLayer, @NonNull ImageView teacherLogo,
                                        @NonNull TextView teacherName) {
        this.rootView = rootView;
        this.courseStatus = courseStatus;
        this.courseTime = courseTime;
        this.lessonLevel = lessonLevel;
        this.teacherLayer = teacherLayer;
        this.teacherLogo = teacherLogo;
        this.teacherName = teacherName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 创建并初始化 CourseDetailSubitemsBinding 实例。
     *
     * @param inflater 布局填充器
     * @return 初始化的 CourseDetailSubitemsBinding 实例
     */
    @NonNull
    public static CourseDetailSubitemsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * 创建并初始化 CourseDetailSubitemsBinding 实例。
     *
     * @param inflater  布局填充器
     * @param parent    父视图组
     * @param attachToParent 是否将绑定视图附加到父视图组
     * @return 初始化的 CourseDetailSubitemsBinding 实例
     */
    @NonNull
    public static CourseDetailSubitemsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflation is routed through the monitoring SDK's instrumentation
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.course_detail_subitems, parent, false);
        } else {
            // Inflation itself never attaches; the addView below does that when asked.
            root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_subitems, parent,
                    false);
        }
        // Requires a non-null parent when attachToParent is true, since addView is called without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局文件中的视图。
     *
     * @param rootView 根视图
     * @return 绑定的 CourseDetailSubitemsBinding 实例
     * @throws NullPointerException 如果缺少必需的视图 ID
     */
    @NonNull
    public static CourseDetailSubitemsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order course_status, course_time, lesson_level, teacher_layer,
        // teacher_logo, teacher_name, and the first null breaks here with id set to that entry.
        // For example, a missing teacher_layer is reported even when teacher_name is also missing.
        missingId: {
            id = R.id.course_status;
            TextView courseStatus = ViewBindings.findChildViewById(rootView, id);
            if (courseStatus == null) {
                break missingId;
            }

            id = R.id.course_time;
            TextView courseTime = ViewBindings.findChildViewById(rootView, id);
            if (courseTime == null) {
                break missingId;
            }

            id = R.id.lesson_level;
            TextView lessonLevel = ViewBindings.findChildViewById(rootView, id);
            if (lessonLevel == null) {
                break missingId;
            }

            id = R.id.teacher_layer;
            // teacherLayer is typed LinearLayout, so a child with this ID of another view type
            // throws ClassCastException rather than being reported as missing.
            LinearLayout teacherLayer = ViewBindings.findChildViewById(rootView, id);
            if (teacherLayer == null) {
                break missingId;
            }

            id = R.id.teacher_logo;
            ImageView teacherLogo = ViewBindings.findChildViewById(rootView, id);
            if (teacherLogo == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            // The RelativeLayout cast happens last, so a root of another type passes every lookup
            // and then throws ClassCastException.
            return new CourseDetailSubitemsBinding((RelativeLayout) rootView, courseStatus, courseTime,
                    lessonLevel, teacherLayer, teacherLogo, teacherName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it propagates out of inflate as well as bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
