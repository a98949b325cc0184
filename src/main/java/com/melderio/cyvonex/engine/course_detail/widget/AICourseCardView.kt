/*
 * Binds an AI course record to a card that shows a rounded cover, a label, a title and a
 * level/lesson subtitle, and sets its action button and mask by the record's status. bindData
 * resets the mask, loads the cover, fills the text, installs two click listeners and only then
 * applies the status branch. The action button logs a trace and hands control to the caller's
 * callback, while a tap on the card itself opens the course detail route. The card tap reads the
 * button's enabled flag when it fires, so it follows whatever the status branch set last.
 */
package com.melderio.cyvonex.engine.course_detail.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.utils.VLog

import kotlin.jvm.JvmOverloads

import com.bumptech.glide.Glide
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Inflates its layout into itself in init, so each view field is looked up once and reused across
 * bindData calls.
 */
class AICourseCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val maskView: ImageView
    private val coverImageView: ImageView
    private val labelTextView: TextView
    private val titleTextView: TextView
    private val subTitleTextView: TextView
    private val lockTipsContainer: ViewGroup
    private val actionButton: Button

    init {
        // Inflating must come first: the lookups below search this view's own children, which
        // exist only after this call.
        inflate(context, R.layout.course_detail_ai_card_layout, this)
        maskView = findViewById(R.id.iv_mask)
        coverImageView = findViewById(R.id.iv_cover)
        labelTextView = findViewById(R.id.tv_label)
        titleTextView = findViewById(R.id.tv_title)
        subTitleTextView = findViewById(R.id.tv_sub_title)
        lockTipsContainer = findViewById(R.id.lock_tips_container)
        actionButton = findViewById(R.id.btn_action)
    }

    fun bindData(courseBean: AICourseBean, traceFrom: String, btnClick: () -> Unit) {
        // Reset to the default mask on each bind, because only the LOCK branch swaps it and a
        // reused card would otherwise keep the lock mask.
        maskView.setImageResource(R.drawable.course_detail_ai_card_mask)
        // 16dp 圆角
        val radius = Resources.getSystem().displayMetrics.density * 16
        Glide.with(coverImageView).load(courseBean.coverImageUrl).transform(CenterCrop(), RoundedCorners(radius.toInt()))
                .into(coverImageView)
        labelTextView.text = courseBean.packageShowName
        titleTextView.text = courseBean.lessonSubject
        subTitleTextView.text = context.getString(
                R.string.config_class_sub_title_format,
                courseBean.level, courseBean.lesson
        )
        actionButton.setOnClickListener {
            VLog.d(TAG, "AICourseCard actionButton click")
            // The trace label depends only on whether the status is COMPLETE; every other status
            // gets the second label.
            val entranceType = if (courseBean.status == AICourseBean.StatusEnum.COMPLETE.value) "再学一次" else "去学习"
            CourseDetailTrace.getInstance().traceAICardEnterClassroomClick(entranceType, traceFrom)
            btnClick.invoke()
        }
        setOnClickListener {
            VLog.d(TAG, "AICourse card click")
            // Only the INVALID and LOCK branches disable the button, so those cards ignore a tap;
            // a status matching no branch leaves whatever enabled state the view had before.
            if (actionButton.isEnabled) {
                // Copies only the fields forwarded to the detail screen; other AICourseBean fields
                // are not passed on.
                val bean = CourseBean(
                        lessonId = courseBean.lessonId,
                        teacherShowName = courseBean.teacherName,
                        teacherAvatar = courseBean.teacherAvatar,
                        lessonNumber = courseBean.lessonNumber,
                        lessonTopic = courseBean.lessonTopic,
                        homeworkUrl = courseBean.homeworkUrl,
                        lessonSn = courseBean.lessonSN,
                        resourceList = courseBean.resourceList
                )
                // The raw status and an AI flag travel beside the bean under fixed keys, which the
                // receiving screen must read by the same names.
                ARouter.getInstance()
                        .build("/course/detail")
                        .withParcelable("courseBean", bean)
                        .withBoolean("isAICourse", true)
                        .withInt("aiCourseStatus", courseBean.status)
                        .navigation()
            }
        }
        when (courseBean.status) {
            // Sets no button text, so the text stays at the layout default or at what an earlier
            // bind left.
            AICourseBean.StatusEnum.INVALID.value -> {
                actionButton.isEnabled = false
                lockTipsContainer.visibility = View.GONE
            }
            AICourseBean.StatusEnum.LOCK.value -> {
                actionButton.isEnabled = false
                actionButton.setText(R.string.config_class_locked)
                maskView.setImageResource(R.drawable.course_detail_ai_card_lock_mask)
                lockTipsContainer.visibility = View.VISIBLE
            }
            AICourseBean.StatusEnum.UNLOCK.value -> {
                actionButton.isEnabled = true
                actionButton.setText(R.string.config_go_to_class)
                lockTipsContainer.visibility = View.GONE
            }
            AICourseBean.StatusEnum.COMPLETE.value -> {
                actionButton.isEnabled = true
                actionButton.setText(R.string.config_class_learn_again)
                lockTipsContainer.visibility = View.GONE
            }
        }
    }

    companion object {
        const val TAG = "AICourseCardView"
    }
}
