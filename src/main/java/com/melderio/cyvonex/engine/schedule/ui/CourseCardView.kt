/*
 * Renders one scheduled lesson as a card: avatars, names, lesson number, subject, formatted start
 * time, a status label, tags, action buttons and a resource list. bindData stores the course
 * together with the server time, then refreshView fills the card, and bindData reports to
 * CourseDetailTrace which buttons ended up visible. Time checks use getCurrentTime, which advances
 * the bound server time by the device's elapsed clock, so the in-class, 24-hour countdown and
 * 30-minute entry rules follow server time. One CountDownTimer drives the countdown text and
 * re-runs the status and action refresh when it ends; detaching cancels it, and attaching again
 * rebuilds the state. Taps open other pages through RouteNavigator or RouterProxy, and the cancel
 * button goes to a registered listener instead.
 */
package com.melderio.cyvonex.engine.schedule.ui

import android.content.Context
import android.graphics.Rect
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType
import com.melderio.cyvonex.engine.commonui.utils.Toasty
import com.melderio.cyvonex.engine.course_detail.adapter.CourseResourceAdapter
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceBean
import com.melderio.cyvonex.engine.router.RouterProxy
import com.melderio.cyvonex.engine.router.interfaces.EnterClassroomInterface
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleLayoutCourseCardBinding
import com.melderio.cyvonex.engine.schedule.trace.ScheduleTrace
import com.melderio.cyvonex.engine.schedule.utils.TimeUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import router.RouteNavigator
import java.util.Date
import java.util.Locale

/**
 * Implements the resource adapter's click callback itself, so taps on rows of the embedded
 * resource list arrive in onCourseResItem.
 */
class CourseCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CourseResourceAdapter.OnCourseResItemClickListener {

    /**
     * Decides which action buttons may show and how traces name the source: CALENDAR and
     * LIST_BOOKED allow actions, LIST_FINISHED hides them all, and only CALENDAR is traced as
     * calendar.
     */
    enum class CardType {
        CALENDAR, LIST_BOOKED, LIST_FINISHED
    }

    /**
     * Receives the bound course when the cancel button is tapped; the card itself performs no
     * cancellation.
     */
    interface OnScheduleCancelListener {
        fun onCancelSchedule(schedule: ScheduleCourse)
    }

    /**
     * Told the resource type and the bound course just before a resource page is opened from the
     * list.
     */
    interface OnResourcesUpdateListener {
        fun onUpdateResources(resType: String, schedule: ScheduleCourse)
    }

    // ViewBinding
    private val binding: VkgScheduleLayoutCourseCardBinding
    /**
     * Set by bindData; read by refreshActionStatus and getCourseTraceFrom.
     */
    private var _cardType: CardType = CardType.CALENDAR
    /**
     * Null until bindData runs; each handler returns early, or logs and returns, while it is null.
     */
    private var _data: ScheduleCourse? = null
    private var _courseResourcesAdapter: CourseResourceAdapter
    /**
     * Holds at most one timer: startCountDown cancels the previous one, and onDetachedFromWindow
     * cancels and clears it, which onAttachedToWindow treats as the sign to rebuild the state.
     */
    private var _countDownTimer: CountDownTimer? = null
    /**
     * Server clock value copied from the course at bind time, in milliseconds.
     */
    private var _serviceInitTime = 0L
    /**
     * Device monotonic clock reading taken at bind time; getCurrentTime pairs it with
     * _serviceInitTime.
     */
    private var _elapsedRealtime = 0L

    private var onScheduleCancelListener: OnScheduleCancelListener? = null
    private var onResourcesUpdateListener: OnResourcesUpdateListener? = null

    companion object {
        private const val TAG = "CourseCardView"

        /**
         * Maps class status and sub-status codes to label strings. Several cancellation windows
         * share one label, and refreshScheduleStatus prefers a matching sub-status over the
         * status.
         */
        val COURSE_STATUS_MAP: Map<String, Int> = mapOf(
            "COMPLETING" to R.string.schedule_completing,
            "COMPLETED" to R.string.schedule_completed,

            "CANCELED" to R.string.schedule_stu_cancellation,
            "STUDENT_NO_SHOW" to R.string.schedule_stu_noshow,
            "STUDENT_IT_PROBLEM" to R.string.schedule_stu_device_issue,
            "TEACHER_NO_SHOW" to R.string.schedule_tch_noshow,
            "TEACHER_IT_PROBLEM" to R.string.schedule_tch_device_issue,
            "SYSTEM_PROBLEM" to R.string.schedule_sys_problem,

            "TEACHER_CANCEL_24H" to R.string.schedule_tch_cancellation,
            "TEACHER_CANCEL_8H_24H" to R.string.schedule_tch_cancellation,
            "TEACHER_CANCEL_8H" to R.string.schedule_tch_cancellation,
            "TEACHER_CANCEL_2H_8H" to R.string.schedule_tch_cancellation,
            "TEACHER_CANCEL_2H" to R.string.schedule_tch_cancellation,
            "STUDENT_CANCEL_24H" to R.string.schedule_stu_cancellation,
            "STUDENT_CANCEL_8H_24H" to R.string.schedule_stu_cancellation,
            "STUDENT_CANCEL_8H" to R.string.schedule_stu_cancellation,
        )
    }

    init {
        // Inflates the layout and attaches it to this frame, so the card's children sit directly
        // under it.
        binding = VkgScheduleLayoutCourseCardBinding.inflate(LayoutInflater.from(context), this, true)

        _cardType = CardType.CALENDAR
        // Passes this view as the click listener, so taps on list rows reach onCourseResItem.
        _courseResourcesAdapter = CourseResourceAdapter(this)

        binding.btnActionEnterClassroom.setOnClickListener {
            gotoClassRoom()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnActionCancel.setOnClickListener {
            // Copies _data into a local val so the null check still holds for the trace call and
            // the listener call.
            val scheduleCourse = _data
            if (scheduleCourse != null) {
                CourseDetailTrace.getInstance().traceCardButtonClick("cancelClass", getCourseTraceFrom(), getCourseTraceBean())
                onScheduleCancelListener?.onCancelSchedule(scheduleCourse)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnActionReplay.setOnClickListener {
            gotoReplayPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnActionEvaluate.setOnClickListener {
            gotoEvaluatePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The list stays hidden until refreshView finds a non-empty resourceList.
        binding.recyCourseResources.adapter = _courseResourcesAdapter
        binding.recyCourseResources.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        binding.recyCourseResources.addItemDecoration(CourseResourcesItemDecoration())
        binding.recyCourseResources.visibility = View.GONE

        // Tapping anywhere else on the card opens the course detail page; unlike the buttons, this
        // sends no CourseDetailTrace event.
        binding.root.setOnClickListener {
            gotoCourseDetailPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Builds one small tag chip that shows the text and keeps the tag value on the view through
     * setTag.
     */
    private fun generateTagView(text: String, tag: String): TextView {
        val padding = context.resources.getDimensionPixelSize(R.dimen.config_dp4)
        return AppCompatTextView(context).apply {
            setTextAppearance(R.style.VKBase_TextAppearance_Body)
            setBackgroundResource(R.drawable.vkg_schedule_course_tag_bg)
            setPaddingRelative(padding, 0, padding, 0)
            setTextColor(ContextCompat.getColor(context, R.color.common_color_7B4))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            includeFontPadding = false
            setLineHeight(14)
            gravity = Gravity.CENTER_VERTICAL
            setText(text)
            setTag(tag)
        }
    }

    /**
     * Joins the names of the visible action buttons in a fixed order with no separator. For
     * example, enter and cancel visible gives enterClassroomcancelClass, and no visible buttons
     * gives an empty string. It reads the current visibility, so it only has meaning after
     * refreshActionStatus has run.
     */
    private fun getActionStates(): String {
        val sb = StringBuilder()
        if (binding.btnActionEnterClassroom.visibility == View.VISIBLE) {
            sb.append("enterClassroom")
        }
        if (binding.btnActionCancel.visibility == View.VISIBLE) {
            sb.append("cancelClass")
        }
        if (binding.btnActionReplay.visibility == View.VISIBLE) {
            sb.append("classReplay")
        }
        if (binding.btnActionEvaluate.visibility == View.VISIBLE) {
            sb.append("feedBack")
        }
        return sb.toString()
    }

    /**
     * Copies the ids, status and start time of the bound course into a trace bean, or returns null
     * when no data is bound.
     */
    private fun getCourseTraceBean(): CourseTraceBean? {
        if (null != _data) {
            val traceBean = CourseTraceBean()
            traceBean.onlineClassId = _data!!.scheduleId
            traceBean.classStatus = _data!!.classStatus
            traceBean.courseId = _data!!.courseId
            traceBean.lessonId = _data!!.lessonId
            traceBean.lessonSerialNumber = _data!!.lessonSN
            traceBean.scheduleTime = _data!!.scheduleDateTime
            return traceBean
        }
        return null
    }

    /**
     * Both list card types are reported as list.
     */
    private fun getCourseTraceFrom(): String {
        return if (_cardType == CardType.CALENDAR) {
            "calendar"
        } else {
            "list"
        }
    }

    /**
     * Estimates the present server time as the server time at bind plus the device time elapsed
     * since then. Example: serviceTime 1,000,000 with elapsed 500 at bind and elapsed 2,500 now
     * gives 1,002,000. Because elapsedRealtime is monotonic, changes to the device wall clock do
     * not shift the result.
     */
    private fun getCurrentTime(): Long {
        return _serviceInitTime + (SystemClock.elapsedRealtime() - _elapsedRealtime)
    }

    /**
     * Formats the start as date, weekday and 24-hour time. Date and time use English digits, while
     * the weekday name follows the first configured locale; all three use the device's default
     * time zone.
     */
    private fun getFormatScheduleTime(): Spannable? {
        if (_data == null) return null
        val dateTime = _data!!.scheduleDateTime
        val date = Date(dateTime)
        val ymdFormat: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
        val ymd = ymdFormat.format(date)
        val locale = context.resources.configuration.locales[0]
        val weekFormat: DateFormat = SimpleDateFormat("EEE", locale)
        val week = weekFormat.format(date)
        val hmsFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val hms = hmsFormat.format(date)
        return SpannableString("$ymd $week $hms")
    }

    /**
     * Traces the tap, then refuses entry with a toast when the class starts more than 30 minutes
     * (1,800,000 ms) after server now. A start 31 minutes away gives 1,860,000 and is refused,
     * while one 29 minutes away passes; past starts give a negative gap and always pass.
     */
    private fun gotoClassRoom() {
        val scheduleCourse = _data ?: return
        CourseDetailTrace.getInstance().traceCardButtonClick("enterClassroom", getCourseTraceFrom(), getCourseTraceBean())
        if (scheduleCourse.scheduleDateTime - getCurrentTime() > 30 * 60 * 1000) {
            Toasty.normal(context, R.string.schedule_enter_classroom_before_minutes_tips).show();
            return
        }
        // The route returns an object instead of opening a page, and only an
        // EnterClassroomInterface result is used, to show the entry dialog for this schedule id.
        val obj : Any? = RouteNavigator.getInstance()
            .build("/classroom/dialog")
            .withString("scheduleId", scheduleCourse.scheduleId.toString())
            .navigation(context)
        if (obj is EnterClassroomInterface) {
            obj.showDialog(scheduleCourse.scheduleId.toString())
        }

    }

    /**
     * Opens course detail keyed by the schedule code, not the numeric schedule id.
     */
    private fun gotoCourseDetailPage() {
        val scheduleCourse = _data ?: return
        RouteNavigator.getInstance()
            .build("/course/detail")
            .withString("classId", scheduleCourse.scheduleCode)
            .navigation(context)
    }

    /**
     * Traces the tap, then opens the comment page with the schedule code and the student and
     * teacher ids as strings.
     */
    private fun gotoEvaluatePage() {
        val scheduleCourse = _data ?: return
        CourseDetailTrace.getInstance().traceCardButtonClick("feedBack", getCourseTraceFrom(), getCourseTraceBean())
        RouteNavigator.getInstance()
            .build("/course/comment")
            .withString("classId", scheduleCourse.scheduleCode)
            .withString("studentId", scheduleCourse.studentId.toString())
            .withString("teacherId", scheduleCourse.teacherId.toString())
            .navigation(context)
    }

    /**
     * Replay status below 1 or a missing URL shows the generating toast, status 2 shows the
     * expired toast, and any other status with a URL plays the video titled by the lesson number
     * label. The generating check runs first, so a status of 2 without a URL shows the generating
     * toast.
     */
    private fun gotoReplayPage() {
        val scheduleCourse = _data ?: return
        CourseDetailTrace.getInstance().traceCardButtonClick("classReplay", getCourseTraceFrom(), getCourseTraceBean())
        if (scheduleCourse.replayUrl.isNullOrEmpty() || scheduleCourse.replayStatus < 1) {
            Toasty.normal(context, com.melderio.cyvonex.engine.course_detail.R.string.config_replay_generating).show();
            return
        }
        if (scheduleCourse.replayStatus == 2) {
            Toasty.normal(context, com.melderio.cyvonex.engine.course_detail.R.string.config_replay_expired).show();
            return
        }
        RouteNavigator.getInstance()
            .build("/media/playvideo")
            .withString("videoUrl", scheduleCourse.replayUrl)
            .withString("videoTitle", scheduleCourse.lessonSnShowName)
            .navigation(context)
    }

    /**
     * True for a booked class whose start time is now or already past, by server time.
     */
    private fun isInClass(): Boolean {
        val scheduleCourse = _data ?: return false
        return scheduleCourse.classStatus == "BOOKED" && (scheduleCourse.scheduleDateTime - getCurrentTime()) <= 0
    }

    /**
     * True for a booked class starting within the next 24 hours, both ends inclusive (0 to
     * 86,400,000 ms). At exactly the start time both this and isInClass hold, and
     * refreshScheduleStatus tests isInClass first.
     */
    private fun isWithIn24HourStarting(): Boolean {
        val scheduleCourse = _data ?: return false
        val currentTime = getCurrentTime()
        return scheduleCourse.classStatus == "BOOKED" && (scheduleCourse.scheduleDateTime - currentTime) >= 0 && (scheduleCourse.scheduleDateTime - currentTime) <= 24 * 60 * 60 * 1000L
    }

    /**
     * Starts a ticking countdown to the start time, and returns early outside the 24-hour window.
     */
    private fun processScheduleCountDown() {
        val scheduleCourse = _data ?: return
        if (!isWithIn24HourStarting()) return
        binding.tvCountDown.visibility = View.VISIBLE
        // The remaining time is computed once here; the timer then counts it down on the device
        // clock, one tick per second.
        startCountDown(
            scheduleCourse.scheduleDateTime - getCurrentTime(),
            { binding.tvCountDown.text = TimeUtil.formatTime(it) },
            {
                // When the countdown ends, status and actions are recomputed for the new time,
                // which starts a fresh countdown if the 24-hour check still holds.
                binding.tvCountDown.text = ""
                binding.tvCountDown.visibility = View.GONE
                // 刷新状态
                refreshScheduleStatus()
                // 刷新行为
                refreshActionStatus()
            }
        )
    }

    /**
     * LIST_FINISHED cards never show actions. For the other types, a booked class shows enter,
     * plus cancel when supportCancel holds and the class has not begun. A completed class shows
     * replay and evaluate, and any other status hides everything.
     */
    private fun refreshActionStatus() {
        val scheduleCourse = _data ?: return
        if (_cardType != CardType.CALENDAR && _cardType != CardType.LIST_BOOKED) {
            hideAllAction()
            return
        }
        if (scheduleCourse.classStatus == "BOOKED") {
            binding.actionDivider.visibility = View.VISIBLE
            // 进教室
            binding.btnActionEnterClassroom.visibility = View.VISIBLE
            // 取消课程
            binding.btnActionCancel.visibility =
                if (scheduleCourse.supportCancel && !isInClass()) View.VISIBLE else View.GONE
            // 课程回放
            binding.btnActionReplay.visibility = View.GONE
            // 反馈评价
            binding.btnActionEvaluate.visibility = View.GONE
        } else if (scheduleCourse.classStatus == "COMPLETED") {
            binding.actionDivider.visibility = View.VISIBLE
            // 进教室
            binding.btnActionEnterClassroom.visibility = View.GONE
            // 取消课程
            binding.btnActionCancel.visibility = View.GONE
            // 课程回放
            binding.btnActionReplay.visibility = View.VISIBLE
            // 反馈评价
            binding.btnActionEvaluate.visibility = View.VISIBLE
        } else {
            hideAllAction()
        }
    }

    /**
     * Hides the divider together with all four buttons, so an empty action row leaves no stray
     * line.
     */
    private fun hideAllAction() {
        binding.actionDivider.visibility = View.GONE
        binding.btnActionEnterClassroom.visibility = View.GONE
        binding.btnActionCancel.visibility = View.GONE
        binding.btnActionReplay.visibility = View.GONE
        binding.btnActionEvaluate.visibility = View.GONE
    }

    /**
     * For a booked class, chooses by server time between in-class, starting-soon with a countdown,
     * or no label. Other statuses show a label, where a sub-status found in COURSE_STATUS_MAP wins
     * over the status itself. Examples: status CANCELED with sub-status TEACHER_CANCEL_8H shows
     * the teacher cancellation label, an unknown status with no sub-status shows the completing
     * label, and a null status with no known sub-status hides the label.
     */
    private fun refreshScheduleStatus() {
        val scheduleCourse = _data ?: return
        if (scheduleCourse.classStatus == "BOOKED") {
            if (isInClass()) {
                binding.ivScheduleMark.visibility = View.VISIBLE
                binding.tvScheduleStatus.setTextColor(context.getColor(R.color.common_primary_color))
                binding.tvScheduleStatus.setText(R.string.schedule_inclass)
                binding.tvScheduleStatus.visibility = View.VISIBLE
                binding.tvCountDown.setText("")
                binding.tvCountDown.visibility = View.GONE
            } else if (isWithIn24HourStarting()) {
                binding.ivScheduleMark.visibility = View.GONE
                binding.tvScheduleStatus.setTextColor(context.getColor(R.color.config_color_9A3))
                binding.tvScheduleStatus.setText(R.string.schedule_class_start_tips)
                binding.tvScheduleStatus.visibility = View.VISIBLE
                binding.tvCountDown.setText("")
                // Clears stale text first; the countdown's first tick fills it in.
                processScheduleCountDown()
            } else {
                binding.ivScheduleMark.visibility = View.GONE
                binding.tvScheduleStatus.visibility = View.GONE
                binding.tvCountDown.setText("")
                binding.tvCountDown.visibility = View.GONE
            }
        } else {
            binding.ivScheduleMark.visibility = View.GONE
            binding.tvCountDown.setText("")
            binding.tvCountDown.visibility = View.GONE
            // getOrDefault gives every non-null status a label, so courseStatus is null only when
            // classStatus is null.
            val courseStatus = scheduleCourse.classStatus?.let { COURSE_STATUS_MAP.getOrDefault(it, R.string.schedule_completing) }
            // Unlike the status, an unknown sub-status gives null and falls through to the status
            // label.
            val subStatus = scheduleCourse.classSubStatus?.let { COURSE_STATUS_MAP[it] }
            binding.tvScheduleStatus.setTextColor(context.getColor(R.color.common_primary_color))
            when {
                subStatus != null -> {
                    binding.tvScheduleStatus.visibility = View.VISIBLE
                    binding.tvScheduleStatus.setText(subStatus)
                }

                courseStatus != null -> {
                    binding.tvScheduleStatus.visibility = View.VISIBLE
                    binding.tvScheduleStatus.setText(courseStatus)
                }

                else -> {
                    binding.tvScheduleStatus.visibility = View.GONE
                    binding.tvScheduleStatus.setText("")
                }
            }
        }
    }

    /**
     * Fills the card from _data. Status is set before actions, and both are set again when the
     * countdown finishes and in onAttachedToWindow.
     */
    private fun refreshView() {
        val scheduleCourse = _data ?: return

        // Glide shows a placeholder while loading and a role-specific icon on failure, cropped to
        // fill the view.
        Glide.with(context).load(scheduleCourse.studentAvatar).apply(
            RequestOptions().centerCrop().placeholder(R.drawable.vkg_schedule_ic_avatar_placeholder)
                .error(R.drawable.common_student_small_icon)
        ).into(binding.ivStudentAvatar)

        Glide.with(context).load(scheduleCourse.teacherAvatar).apply(
            RequestOptions().centerCrop().placeholder(R.drawable.vkg_schedule_ic_avatar_placeholder)
                .error(R.drawable.common_teacher_small_icon)
        ).into(binding.ivTeacherAvatar)

        binding.tvStudentName.text = scheduleCourse.studentName
        binding.tvTeacherName.text = scheduleCourse.teacherShowName
        binding.tvScheduleSn.text = scheduleCourse.lessonSnShowName
        binding.tvScheduleSubject.text = scheduleCourse.lessonSubject
        binding.tvScheduleTime.text = getFormatScheduleTime()
        // Status
        refreshScheduleStatus()
        // tag
        binding.tagGroup.removeAllViews()
        // Tags are cleared just above, so rebinding a reused card does not stack old chips. Each
        // tag entry gives its first value as the text and its first key as the view tag, at a
        // fixed config_dp20 height.
        scheduleCourse.tagList?.forEach {
            val lp = FlexboxLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, context.resources.getDimensionPixelSize(R.dimen.config_dp20)
            )
            binding.tagGroup.addView(
                generateTagView(it.values.first(), it.keys.first()), lp
            )
        }
        // action
        refreshActionStatus()
        // resources
        if (scheduleCourse.resourceList.isNullOrEmpty()) {
            // 隐藏列表
            binding.recyCourseResources.visibility = View.GONE
            // Submitting null clears the old rows, so a reused card does not show the previous
            // course's resources.
            _courseResourcesAdapter.submitList(null)
        } else {
            binding.recyCourseResources.visibility = View.VISIBLE
            _courseResourcesAdapter.submitList(scheduleCourse.resourceList)
        }
    }

    /**
     * Cancels any running timer before starting a new one, so a card never runs two countdowns at
     * once.
     */
    private fun startCountDown(
        millisInFuture: Long, onTickAction: (Long) -> Unit, onFinishAction: () -> Unit
    ) {
        _countDownTimer?.cancel()

        // Ticks every 1000 ms and passes the remaining milliseconds to the tick action.
        _countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                VLog.d(TAG, "onFinish");
                onFinishAction.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTickAction.invoke(millisUntilFinished)
            }

        }.start()
    }

    fun getOnScheduleCancelListener(): OnScheduleCancelListener? {
        return onScheduleCancelListener
    }

    fun setOnScheduleCancelListener(listener: OnScheduleCancelListener?) {
        onScheduleCancelListener = listener
    }

    fun getOnResourcesUpdateListener(): OnResourcesUpdateListener? {
        return onResourcesUpdateListener
    }

    fun setOnResourcesUpdateListener(listener: OnResourcesUpdateListener?) {
        onResourcesUpdateListener = listener
    }

    /**
     * Must run before the card shows anything. It records the server time together with the device
     * clock at this moment, so getCurrentTime can advance it. The trace runs after refreshView so
     * getActionStates sees the freshly set buttons, and its fourth value, serviceTime minus start
     * time, is negative while the class is still ahead.
     */
    fun bindData(type: CardType, data: ScheduleCourse) {
        _cardType = type
        _data = data
        _serviceInitTime = data.serviceTime
        _elapsedRealtime = SystemClock.elapsedRealtime()
        VLog.d(TAG, "bindData $_cardType elapsedRealtime: $_elapsedRealtime serviceTime: $_serviceInitTime")

        refreshView()

        CourseDetailTrace.getInstance().traceCardTrigger(getActionStates(),
            data.classStatus,
            data.scheduleDateTime,
            data.serviceTime - data.scheduleDateTime,
            data.lessonId
        )
    }

    /**
     * ScheduleCard内课程资源列表点击
     */

    override fun onCourseResItem(resData: CourseResourceModel) {
        // With data bound, every tap is traced first, then dropped with a logged error if the URL
        // is empty or the router returns no postcard.
        val scheduleCourse = _data;
        if (scheduleCourse == null) {
            VLog.e(TAG, "onCourseResItem _data is null.")
            ScheduleTrace.traceResourceClickError(resData.resourceUrl,"onCourseResItem _data is null.")
            return
        }
        CourseDetailTrace.getInstance().traceCardResourceListClick(resData.type,
            scheduleCourse.scheduleId,
            scheduleCourse.classStatus,
            scheduleCourse.courseId,
            scheduleCourse.lessonId,
            scheduleCourse.lessonSN,
            scheduleCourse.scheduleDateTime
        )
        if (TextUtils.isEmpty(resData.resourceUrl)) {
            VLog.e(TAG, "onCourseResItem resourceUrl is empty.")
            ScheduleTrace.traceResourceClickError(resData.resourceUrl, "onCourseResItem resourceUrl is empty.")
            return
        }
        val postcard = RouterProxy.disPatcherRoute(resData.resourceUrl)
        if (postcard == null) {
            VLog.e(TAG, "onCourseResItem postcard is null.")
            ScheduleTrace.traceResourceClickError(resData.resourceUrl, "onCourseResItem postcard is null.")
            return
        }

        // Only these four study resource types get the time-tracking extras: resource type, lesson
        // number, student id and schedule id.
        if (resData.type == StudyResourceType.INTERACT_COURSE_WARE.type
            || resData.type == StudyResourceType.COURSE_WARE.type
            || resData.type == StudyResourceType.PREVIEW_VIDEO.type
            || resData.type == StudyResourceType.REVIEW_MATERIAL.type
        ) {
            postcard.withBoolean(
                "_isTrackTime", true
            ).withString(
                "_trackTimeType", resData.type
            ).withString(
                "_trackTimeSN", scheduleCourse.lessonSN
            ).withString(
                "_trackTimeSid", scheduleCourse.studentId.toString()
            ).withLong(
                "_trackTimeOCID", scheduleCourse.scheduleId
            )
        }
        // The listener hears about the tap before navigation starts.
        onResourcesUpdateListener?.onUpdateResources(resData.type, _data!!)

        postcard.navigation(context)
    }

    /**
     * Rebuilds status and actions after reattach only when no timer exists, which is the state
     * onDetachedFromWindow leaves behind; a card that never started a countdown also refreshes
     * here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (_data != null && _countDownTimer == null) {
            refreshScheduleStatus()
            refreshActionStatus()
        }
    }

    /**
     * Stops the countdown while the card is off screen, so no tick or finish callbacks run while
     * it is detached; clearing the field lets onAttachedToWindow rebuild the state later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VLog.d(TAG, "onDetachedFromWindow");
        _countDownTimer?.cancel()
        _countDownTimer = null
    }

    /**
     * Adds config_dp23 of space above every resource row except the first, separating rows without
     * a leading gap.
     */
    class CourseResourcesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            if (pos != 0) {
                outRect.top = view.context.resources.getDimensionPixelSize(R.dimen.config_dp23)
            }
        }

    }
}
