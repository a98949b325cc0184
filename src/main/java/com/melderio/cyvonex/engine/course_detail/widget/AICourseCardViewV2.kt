/*
 * Binds an AI course record to a larger card with a cover, text lines, a list of lesson resources
 * and two buttons, and sizes the card from the screen height once it is attached. When the cover
 * cannot be loaded, a text drawable showing the last word of the lesson subject is shown instead.
 * The action button logs a trace and calls the caller's callback; the detail button posts a
 * refresh event and then opens the course detail route. The status branch at the end of bindData
 * decides whether the detail button, lock tips and resource list are visible and whether the
 * action button is enabled.
 */
package com.melderio.cyvonex.engine.course_detail.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.commonui.drawable.TextDrawable
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.adapter.CourseCardResourceAdapter
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.VLog

import kotlin.jvm.JvmOverloads

import eventbus.EventBusManager
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Views, adapter and typeface are created once in init and reused by every bindData call.
 */
class AICourseCardViewV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val coverImageView: ImageView
    private val labelTextView: TextView
    private val titleTextView: TextView
    private val subTitleTextView: TextView
    private val lockTipsContainer: ViewGroup
    private val taskListView: RecyclerView
    private val actionButton: Button
    private val detailButton: Button
    private val resourceAdapter: CourseCardResourceAdapter
    /**
     * Loaded once in init instead of on each bind; declared nullable and handed to each text
     * drawable unchanged.
     */
    private val textDrawableTypeface: Typeface?

    init {
        inflate(context, R.layout.course_detail_ai_card_layout_v2, this)
        coverImageView = findViewById(R.id.iv_cover)
        labelTextView = findViewById(R.id.tv_label)
        titleTextView = findViewById(R.id.tv_title)
        subTitleTextView = findViewById(R.id.tv_sub_title)
        lockTipsContainer = findViewById(R.id.lock_tips_container)
        taskListView = findViewById(R.id.rv_lesson_resource)
        actionButton = findViewById(R.id.btn_action)
        detailButton = findViewById(R.id.btn_detail)
        resourceAdapter = CourseCardResourceAdapter()
        // The layout manager and adapter are attached once here; bindData only replaces the
        // listener and the list.
        taskListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        taskListView.adapter = resourceAdapter
        textDrawableTypeface = ResourcesCompat.getFont(context, com.melderio.cyvonex.engine.commonui.R.font.kingnam_bobo)
    }

    fun bindData(
            courseBean: AICourseBean,
            traceFrom: String,
            actionClick: () -> Unit,
            resourceItemClickListener: ((CourseResourceModel) -> Unit)
    ) {
        // 课程标题的最后一个单词，绘制在封面的文字图上
        val text = courseBean.lessonSubject?.trim()
                ?.split(Regex("\\s+"))
                ?.lastOrNull() ?: ""
        val textDrawable = TextDrawable(
                text,
                65f,
                0xFFFD8C39.toInt(),
                0xFFFEF1CA.toInt(),
                20f
        )
        textDrawable.setTypeface(textDrawableTypeface)
        // The text drawable is used only through error(), so it appears only when the cover load
        // fails; no rounding transform is applied here.
        Glide.with(coverImageView)
                .load(courseBean.coverImageUrl)
                .error(textDrawable)
                .into(coverImageView)
        labelTextView.text = courseBean.packageShowName ?: ""
        titleTextView.text = courseBean.lessonSubject ?: ""
        subTitleTextView.text =
                context.getString(R.string.config_class_sub_title_format,
                        courseBean.level, courseBean.lesson)
        // Each bind replaces the item listener and hands over this course's resource list.
        resourceAdapter.setItemClickListener(resourceItemClickListener)
        resourceAdapter.submitList(courseBean.resourceList)
        actionButton.setOnClickListener {
            VLog.d(TAG, "AICourseCard actionButton click")
            // The trace label depends only on whether the status is COMPLETE; every other status
            // gets the second label.
            val entranceType = if (courseBean.status == AICourseBean.StatusEnum.COMPLETE.value) "再学一次" else "去学习"
            CourseDetailTrace.getInstance().traceAICardEnterClassroomClick(entranceType, traceFrom)
            actionClick.invoke()
        }
        // Has no enabled check; the branch below hides this button for INVALID and LOCK, so only
        // UNLOCK and COMPLETE cards show it.
        detailButton.setOnClickListener {
            VLog.d(TAG, "AICourseCard detail click")
            // Besides the fields the first card forwards, this copy also carries classId as
            // scheduleId and the student id.
            val bean = CourseBean(
                    scheduleId = courseBean.classId,
                    lessonId = courseBean.lessonId,
                    studentId = courseBean.studentId,
                    teacherShowName = courseBean.teacherName,
                    teacherAvatar = courseBean.teacherAvatar,
                    lessonNumber = courseBean.lessonNumber,
                    lessonTopic = courseBean.lessonTopic,
                    homeworkUrl = courseBean.homeworkUrl,
                    lessonSn = courseBean.lessonSN,
                    resourceList = courseBean.resourceList
            )
            // Posted before the route is opened; subscribers match on this exact string.
            EventBusManager.getDefault().post("needBackHomeRefresh")
            ARouter.getInstance()
                    .build("/course/detail")
                    .withParcelable("courseBean", bean)
                    .withBoolean("isAICourse", true)
                    .withInt("aiCourseStatus", courseBean.status)
                    .navigation()
        }
        when (courseBean.status) {
            // Like LOCK it hides the detail button and resource list, but sets no text, so the
            // button keeps the layout default or an earlier bind's text.
            AICourseBean.StatusEnum.INVALID.value -> {
                actionButton.isEnabled = false
                detailButton.visibility = View.GONE
                lockTipsContainer.visibility = View.GONE
                taskListView.visibility = View.GONE
            }
            AICourseBean.StatusEnum.LOCK.value -> {
                actionButton.setText(R.string.config_class_locked)
                actionButton.isEnabled = false
                detailButton.visibility = View.GONE
                lockTipsContainer.visibility = View.VISIBLE
                taskListView.visibility = View.GONE
            }
            AICourseBean.StatusEnum.UNLOCK.value -> {
                actionButton.setText(R.string.config_go_to_class)
                actionButton.isEnabled = true
                detailButton.visibility = View.VISIBLE
                lockTipsContainer.visibility = View.GONE
                taskListView.visibility = View.VISIBLE
            }
            AICourseBean.StatusEnum.COMPLETE.value -> {
                actionButton.setText(R.string.config_class_learn_again)
                actionButton.isEnabled = true
                detailButton.visibility = View.VISIBLE
                lockTipsContainer.visibility = View.GONE
                taskListView.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 卡片高度取屏幕高度的 60%，宽度为高度的 70%
        val height = DisplayUtil.getScreenHeight(context) * 0.6
        val width = height * 0.7
        // Applies only when a parent has already given the view layout params; the existing object
        // is changed in place.
        layoutParams?.apply {
            this.width = width.toInt()
            this.height = height.toInt()
        }
    }

    companion object {
        const val TAG = "AICourseCardViewV2"
    }
}
