/*
 * Binds the course_detail_modify_tip_layout resource, whose root is a RelativeLayout, to nine
 * typed child fields. inflate produces the view tree via XMLParseInstrumentation, adds it to
 * parent only when asked, and then calls bind. bind looks up each child by ID in a fixed order. It
 * either builds the binding from all of them or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * 课程详情修改提示布局视图的数据绑定类。
 * 此类由 ViewBinding 自动生成，用于管理和操作课程详情修改提示UI组件。
 */
@Instrumented
public final class CourseDetailModifyTipLayoutBinding implements ViewBinding {
    /**
     * Root of the tree handed to bind, cast to RelativeLayout there; no public field refers to the
     * root, so it is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * 取消按钮文本视图
     */
    @NonNull
    public final TextView btnCancel;
    /**
     * 确认按钮文本视图
     */
    @NonNull
    public final TextView btnConfirm;
    /**
     * 提示信息容器框架布局
     */
    @NonNull
    public final FrameLayout flTipContainer;
    /**
     * 背景图像视图
     */
    @NonNull
    public final ImageView ivBg;
    /**
     * 左侧气球图像视图
     */
    @NonNull
    public final ImageView ivLeftBalloon;
    /**
     * 右侧气球图像视图
     */
    @NonNull
    public final ImageView ivRightBalloon;
    /**
     * 提示布局线性布局
     */
    @NonNull
    public final LinearLayoutCompat llTipsLayout;
    /**
     * 提示内容文本视图
     */
    @NonNull
    public final TextView tvContent;
    /**
     * 提示标题文本视图
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, once all nine lookups have returned non-null views.
     */
    private CourseDetailModifyTipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
                                               @NonNull TextView btnConfirm, @NonNull FrameLayout flTipContainer,
                                               @NonNull ImageView ivBg, @NonNull ImageView ivLeftBalloon,
                                               @NonNull ImageView ivRightBalloon,
                                               @NonNull LinearLayoutCompat llTipsLayout,
                                               @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.flTipContainer = flTipContainer;
        this.ivBg = ivBg;
        this.ivLeftBalloon = ivLeftBalloon;
        this.ivRightBalloon = ivRightBalloon;
        this.llTipsLayout = llTipsLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 创建并初始化 CourseDetailModifyTipLayoutBinding 实例。
     *
     * @param inflater 布局填充器
     * @return 初始化的 CourseDetailModifyTipLayoutBinding 实例
     */
    @NonNull
    public static CourseDetailModifyTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must place getRoot into a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * 创建并初始化 CourseDetailModifyTipLayoutBinding 实例。
     *
     * @param inflater  布局填充器
     * @param parent    父视图组
     * @param attachToParent 是否将绑定视图附加到父视图组
     * @return 初始化的 CourseDetailModifyTipLayoutBinding 实例
     */
    @NonNull
    public static CourseDetailModifyTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflation is routed through the monitoring SDK's instrumentation
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.course_detail_modify_tip_layout, parent, false);
        } else {
            // The attach flag is fixed at false here; attaching is done only by the addView below.
            root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_modify_tip_layout, parent,
                    false);
        }
        // attachToParent true needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局文件中的视图。
     *
     * @param rootView 根视图
     * @return 绑定的 CourseDetailModifyTipLayoutBinding 实例
     * @throws NullPointerException 如果缺少必需的视图 ID
     */
    @NonNull
    public static CourseDetailModifyTipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block, skipping the return, and id still holds the ID
        // that failed. For example, with iv_bg missing the exception names iv_bg, and the later
        // balloon lookups never run.
        missingId: {
            id = R.id.btn_cancel;
            // The TextView type comes from inference on the generic findChildViewById result, so a
            // child with this ID that is not a TextView fails with ClassCastException instead of
            // returning null.
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.fl_tip_container;
            FrameLayout flTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTipContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_left_balloon;
            ImageView ivLeftBalloon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBalloon == null) {
                break missingId;
            }

            id = R.id.iv_right_balloon;
            ImageView ivRightBalloon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBalloon == null) {
                break missingId;
            }

            id = R.id.ll_tips_layout;
            LinearLayoutCompat llTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTipsLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every lookup, so a root of
            // another type passes all nine lookups before it fails.
            return new CourseDetailModifyTipLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
                    flTipContainer, ivBg, ivLeftBalloon, ivRightBalloon, llTipsLayout, tvContent, tvTitle);
        }
        // Converts the failed numeric ID into its resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
