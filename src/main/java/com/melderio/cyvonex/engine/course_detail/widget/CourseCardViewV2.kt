/*
 * Renders one live-lesson card sized from the screen height. It fills teacher, time, course and
 * resource-list views from a CourseBean and picks the left button's role from the class status and
 * the time left before the scheduled start. bindData is the single entry point: it resets margins
 * and any earlier countdown, fills the views, wires the buttons and cover, sends a card trace and
 * rebuilds the resource list. Click handlers forward to the CourseCardClickListener from
 * setOnCardClickListener and read courseCardType and hasDinoRights when they fire, so both reflect
 * the latest values. A countdown for a class 31 to 1440 minutes away is kept in mCountDownTimer
 * and also registered with CountDownTimerManager under the schedule id.
 */
package com.melderio.cyvonex.engine.course_detail.widget

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.utils.TimeTool
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.adapter.CourseCardResourceAdapter
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.course_detail.fractory.CountDownTimerManager
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceBean
import com.melderio.cyvonex.engine.course_detail.utils.ModifyTipsHelper
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DateUtil
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.melderio.cyvonex.engine.utils.font.ChangeFontUtil
import com.melderio.cyvonex.engine.utils.font.FontType
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.MethodInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import router.RouteNavigator
import com.bumptech.glide.Glide
import kotlin.math.abs
import kotlin.math.roundToInt

@Instrumented
class CourseCardViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Log tag used by bindData when printing the split schedule date.
         */
        const val TAG = "CourseCardV2"
    }

    /**
     * Chooses the margin layout in bindData and the "home" or "mycourse" source label that
     * getTraceFrom sends with click traces.
     */
    enum class CourseCardType{
        COURSE_CARD_HOME,
        COURSE_CARD_MY,
    }

    private val mCoverImage: AppCompatImageView
    private val mCivAvatar: CircleImageView
    private val mTeacherCountry: AppCompatImageView
    private val mTeacherName: AppCompatTextView
    private val mLessonTimeContainer: LinearLayoutCompat
    private val mLessonTime: AppCompatTextView
    private val mLessonWeek: AppCompatTextView
    private val mTvLessonType: AppCompatTextView
    private val mTvLessonNumber: AppCompatTextView
    private val mCourseName: AppCompatTextView
    private val mLessonTopic: AppCompatTextView
    /**
     * Internal rather than private, so code elsewhere in the module can reach the left button
     * directly.
     */
    internal val mLeftButton: Button
    private val mRightButton: Button
    private val mResourceRecycler: RecyclerView

    /**
     * Defaults to home until bindData overwrites it; click handlers read it through getTraceFrom
     * when they fire, not when they are set.
     */
    private var courseCardType = CourseCardType.COURSE_CARD_HOME

    private fun getTraceFrom() = if (courseCardType == CourseCardType.COURSE_CARD_HOME) "home" else "mycourse"

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.course_detail_live_card_view, this, true)
        // Card size follows the usable screen height: for a 2400 px screen with a 100 px status
        // bar, 2300 × 0.67 rounds to 1541 px high, and 1541 × 0.62 rounds to 955 px wide.
        val cardViewHeight = DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarSize(context)
        val cardHeight = (cardViewHeight * 0.67).roundToInt()
        val cardWidth = (cardHeight * 0.62).roundToInt()
        // Replaces the card's layout params outright, so any size given in the inflated layout is
        // discarded.
        rootView.findViewById<CardView>(R.id.cv_course_card).layoutParams = FrameLayout.LayoutParams(cardWidth, cardHeight)
        mCoverImage = rootView.findViewById(R.id.iv_card_cover)
        mCivAvatar = rootView.findViewById(R.id.civ_teacher_header)
        mTeacherCountry = rootView.findViewById(R.id.iv_teacher_country)
        mTeacherName = rootView.findViewById(R.id.tv_teacher_name)
        mLessonTimeContainer = rootView.findViewById(R.id.ll_time_container)
        mLessonTime = rootView.findViewById(R.id.tv_lesson_time)
        mLessonWeek = rootView.findViewById(R.id.tv_lesson_week)
        mTvLessonType = rootView.findViewById(R.id.tv_lesson_type)
        mTvLessonNumber = rootView.findViewById(R.id.tv_lesson_number)
        mCourseName = rootView.findViewById(R.id.tv_course_name)
        mLessonTopic = rootView.findViewById(R.id.tv_lesson_topic)
        mLeftButton = rootView.findViewById(R.id.btn_card_left)
        mRightButton = rootView.findViewById(R.id.btn_card_right)
        mResourceRecycler = rootView.findViewById(R.id.rv_lesson_resource)
    }

    /**
     * Timer of the current binding; bindData cancels and clears it before binding new data, so an
     * earlier countdown cannot keep writing into the reused button.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Null until setOnCardClickListener is called; every callback goes through a safe call, so
     * until then the card callbacks are simply skipped.
     */
    private var mCardListener: CourseCardClickListener? = null
    /**
     * Replaced on each bindData and kept so the hasDinoRights setter can push changes to the
     * listener currently attached to the right button and cover.
     */
    private var mDetailListener: MyDetailClickListener? = null

    /**
     * Setting this before or after bindData both reach the detail navigation: before, bindData
     * copies it into the new listener; after, the setter forwards it. The resource-list click
     * reads the field directly.
     */
    var hasDinoRights: Boolean = false
        set(value) {
            field = value
            mDetailListener?.setHasDinoRights(value)
        }

    /**
     * Requires the view to already hold MarginLayoutParams from its parent; the cast below throws
     * otherwise. index only decides whether the first-card margin applies.
     */
    fun bindData(data: CourseBean, index: Int, courseCardType: CourseCardType, @DrawableRes coverRes: Int) {
        this.courseCardType = courseCardType
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        // My-course cards get a 44 dp start margin first and 20 dp after; home cards get 12 dp
        // first and 40 dp after, plus a 15 dp top margin that only the home branch sets.
        if (courseCardType == CourseCardType.COURSE_CARD_MY){
            layoutParams.marginStart = DisplayUtil.dip2px(this.context, if (index == 0) 44f else 20f)
        } else {
            layoutParams.marginStart = DisplayUtil.dip2px(this.context, if (index == 0) 12f else 40f)
            layoutParams.topMargin = DisplayUtil.dip2px(this.context, 15f)
        }
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
        val scheduleId = data.scheduleId.toString()
        // Also asks the shared manager to drop any timer held under this schedule id, before a new
        // one may be registered below.
        CountDownTimerManager.getInstance().removeCountDownTimer(scheduleId)
        // 头像
        Glide.with(context).load(data.teacherAvatar).placeholder(R.drawable.common_teacher_default_icon).into(mCivAvatar)
        // 国旗
        Glide.with(context).load(data.teacherCountryFlag).into(mTeacherCountry)
        // 老师姓名
        mTeacherName.text = data.teacherShowName
        //时间
        val scheduleTime = data.scheduleTime
        // The formatted date is split on spaces. The first token goes to mLessonTime and the rest
        // are joined with a trailing space into mLessonWeek, so "A B C" shows "A" and "B C ".
        val time = TimeTool.getDateToStringForV2(context, scheduleTime)
        val date = time.split(" ")
        VLog.i(TAG,"date=${date}")
        // This local counter shadows the index parameter, which is not needed after the margin
        // step.
        var index = 0
        val streamBuilder = StringBuilder()
        date.forEach {
            if (index == 0) {
                mLessonTime.text = it
            } else {
                streamBuilder.append(it).append(" ")
            }
            index++
        }
        val courseDate = streamBuilder.toString()
        mLessonWeek.text = courseDate
        val classTypeLabel = data.classTypeLabel
        // A null or empty label hides the type view; otherwise the text is set and switched to the
        // regular Roboto face.
        val gone = classTypeLabel.isNullOrEmpty()
        if (!gone) {
            mTvLessonType.text = classTypeLabel
            ChangeFontUtil.getInstance()
                .setViewFont(mTvLessonType, FontType.ROBOTO.typeName, ChangeFontUtil.getInstance().getRegularType())
        }
        mTvLessonType.visibility = if (gone) GONE else VISIBLE
        // 单元+课程序号
        mTvLessonNumber.text = data.lessonNumber
        // 课程名称
        mCourseName.text = data.courseName
        // 课时主题
        mLessonTopic.text = data.lessonTopic
        // status
        val classStatus = data.classStatus
        // Built once per binding and captured by every click handler below, so all traces from
        // this card carry the same schedule, course and lesson ids.
        val traceBean: CourseTraceBean = CourseTraceBean().apply {
            onlineClassId = data.scheduleId
            this.classStatus = classStatus
            courseId = data.courseId
            lessonId = data.lessonId
            lessonSerialNumber = data.lessonSn
            this.scheduleTime = scheduleTime
        }

        // The status branch fills these three values. resourceType goes to the detail listener,
        // and leftDiff stays 0 unless the class is booked. strBuilder collects the button actions
        // for the card trace, which appends courseContent: a booked class ten minutes away sends
        // "enterClassroom,courseContent", and a past class sends "classReplay,courseContent".
        var resourceType = ""
        val strBuilder = StringBuilder()
        var leftDiff: Long = 0
        // Only "BOOKED" counts as upcoming; every other status, null included, takes the
        // finished-class replay branch.
        if ("BOOKED" == classStatus) {
            mTvLessonType.isEnabled = true
            mTvLessonNumber.isEnabled = true
            // 本期课程未上
            mCoverImage.setBackgroundResource(coverRes)
            mLeftButton.text = this.resources.getString(R.string.config_enter_classroom)
            mLeftButton.visibility = VISIBLE
            // 剩余时间
            // 获取当前时差
            val currentServerTimeDiff = SharePreUtil.getLongData(this.context, "server_time_diff", 0L)
            // 当前服务器时间
            val localTime = System.currentTimeMillis() + currentServerTimeDiff
            leftDiff = scheduleTime - localTime
            // In debug builds with the class_time_switch preference on, leftDiff is forced to -1
            // so the enter-classroom path is taken whatever the schedule.
            if (AppHelper.isDebug()) {
                val switch = SharePreUtil.getBooleanData(this.context, "class_time_switch", false)
                if (switch) {
                    // 测试环境,debug模式下自动切换所有课程逻辑为进教室-可直接进
                    leftDiff = -1L
                }
            }
            mLeftButton.layoutParams.height = DisplayUtil.dip2px(this.context, 44f)
            mLeftButton.setBackgroundResource(R.drawable.common_btn_card_major_selector)
            mLeftButton.setTextColor(this.resources.getColorStateList(R.color.common_btn_common_special_light_text_color))
            if (leftDiff < 0L) {
                // 已到上课时间 -》 进教室
                resourceType = StudyResourceType.ENTER_CLASS_ROOM.type
                mLeftButton.isEnabled = true
                mLeftButton.setOnClickListener {
                    CourseDetailTrace.getInstance()
                        .traceCardButtonClick("enterClassroom", getTraceFrom(), traceBean)
                    // Entry goes through ModifyTipsHelper.showModifyStatus, which receives the
                    // card callback as a lambda.
                    ModifyTipsHelper.showModifyStatus(context) { mCardListener?.onClickEnterClassRoom(data) }
                }
                strBuilder.append("enterClassroom").append(",")
            } else {
                // Integer division truncates to whole minutes before rounding, so the float step
                // changes nothing: 1,799,999 ms gives 29 minutes and entry, while 1,860,000 ms
                // gives 31 and a countdown.
                val diffMinute = (abs(leftDiff) / 1000 / 60).toFloat().roundToInt()
                when (diffMinute) {
                    // 课前30min内 -》 进教室
                    in 0..30 -> {
                        // 进教室
                        resourceType = StudyResourceType.ENTER_CLASS_ROOM.type
                        mLeftButton.isEnabled = true
                        mLeftButton.setOnClickListener {
                            CourseDetailTrace.getInstance()
                                .traceCardButtonClick("enterClassroom", getTraceFrom(), traceBean)
                            ModifyTipsHelper.showModifyStatus(context) { mCardListener?.onClickEnterClassRoom(data) }
                        }
                        strBuilder.append("enterClassroom").append(",")
                    }
                    in 31..(24 * 60) -> {
                        // 课前1 day -》 课前30min
                        // 倒计时
                        mLeftButton.isEnabled = false
                        // For 31 to 1440 minutes the button is disabled and a timer runs for the
                        // full leftDiff in one-second ticks, replacing the button text with the
                        // remaining time on each tick. resourceType stays empty here, so the card
                        // trace lists only courseContent.
                        mCountDownTimer = object : CountDownTimer(leftDiff, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                val time = DateUtil.convertMillisSecondsToTime(millisUntilFinished)
                                mLeftButton.text = time
                            }

                            override fun onFinish() {
                                // onFinish unregisters the timer and opens the button for entry.
                                CountDownTimerManager.getInstance().removeCountDownTimer(scheduleId)
                                // Qualified with the outer view because inside the timer object a
                                // plain this refers to the CountDownTimer.
                                mLeftButton.text = this@CourseCardViewV2.resources.getString(R.string.config_enter_classroom)
                                mLeftButton.isEnabled = true
                                mLeftButton.setOnClickListener {
                                    CourseDetailTrace.getInstance()
                                        .traceCardButtonClick("enterClassroom", getTraceFrom(), traceBean)
                                    ModifyTipsHelper.showModifyStatus(context) { mCardListener?.onClickEnterClassRoom(data) }
                                }
                            }
                        }
                        // Started first, then handed to the manager under the same schedule id
                        // that the next bindData clears.
                        mCountDownTimer?.start()
                        CountDownTimerManager.getInstance().putCountDownTimer(scheduleId, mCountDownTimer)
                    }
                    else -> {
                        // 暂时不可进教室
                        mLeftButton.isEnabled = false
                    }
                }
            }
        } else {
            // Past classes grey out the type and number labels and the cover, and always enable
            // the left button as a replay button.
            mTvLessonType.isEnabled = false
            mTvLessonNumber.isEnabled = false
            // 课程已上
            mCoverImage.setBackgroundResource(R.drawable.course_detail_live_card_gray_bg)
            // 录播状态
            val replayStatus = data.replayStatus
            resourceType = StudyResourceType.REPLAY.type
            mLeftButton.setBackgroundResource(R.drawable.common_btn_card_secondary_shape)
            mLeftButton.layoutParams.height = DisplayUtil.dip2px(this.context, 40f)
            mLeftButton.setTextColor(resources.getColor(R.color.common_primary_color))
            mLeftButton.isEnabled = true
            mLeftButton.text = this.resources.getString(R.string.config_replay)
            mLeftButton.visibility = VISIBLE
            strBuilder.append("classReplay").append(",")
            mLeftButton.setOnClickListener {
                CourseDetailTrace.getInstance()
                    .traceCardButtonClick("classReplay", getTraceFrom(), traceBean)
                // replayStatus is captured at binding and tested at click time: below 1 shows the
                // generating toast, exactly 2 shows the expired toast, and 1 or anything above 2
                // opens replay through the card listener.
                when {
                    replayStatus < 1 -> {
                        // 录播生成中
                        ShowUtils.showToast(context, R.string.config_replay_generating)
                    }
                    replayStatus == 2 -> {
                        ShowUtils.showToast(context, R.string.config_replay_expired)
                    }
                    else -> {
                        mCardListener?.onClickReplayBack(data)
                    }
                }
            }
        }
        // mRightButton
        // 详情
        mDetailListener = MyDetailClickListener(traceBean, data, resourceType).apply {
            // Copies the view's current rights flag into the fresh listener, so a value set before
            // binding is not lost.
            setHasDinoRights(hasDinoRights)
        }
        // The right button and the cover share one listener instance, so both lead to the same
        // detail route with the same resource type and rights flag.
        mRightButton.setOnClickListener(mDetailListener as MyDetailClickListener)
        mCoverImage.setOnClickListener(mDetailListener as MyDetailClickListener)
        // trace
        CourseDetailTrace.getInstance()
            .traceCardTrigger(strBuilder.append("courseContent").toString(), classStatus, scheduleTime, leftDiff, data.lessonId)
        // recyclerView
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A new layout manager and adapter are created on every binding, so the list is rebuilt
        // from data.resourceList rather than updated in place.
        mResourceRecycler.layoutManager = mLayoutManager
        val resAdapter = CourseCardResourceAdapter()
        // Each resource click is traced with the bound lesson fields and then passed on with the
        // hasDinoRights value current at click time.
        resAdapter.setItemClickListener { resItemBean: CourseResourceModel ->
            // traceData
            CourseDetailTrace.getInstance()
                .traceCardResourceListClick(resItemBean.type, data.scheduleId, data.classStatus,
                    data.courseId, data.lessonId, data.lessonNumber, data.scheduleTime)
            mCardListener?.onResourceItemClick(data, resItemBean, hasDinoRights)
        }
        resAdapter.submitList(data.resourceList)
        mResourceRecycler.adapter = resAdapter
    }

    /**
     * Can be called before or after bindData, since the handlers look the listener up when
     * clicked.
     */
    fun setOnCardClickListener(listener: CourseCardClickListener) {
        mCardListener = listener
    }

    /**
     * Opens the course detail route for the bound lesson; one is created per binding, so its data
     * and resource type match the card's current contents.
     */
    @Instrumented
    inner class MyDetailClickListener(
        val traceBean: CourseTraceBean,
        val data: CourseBean,
        val customResourceType: String
    ) : View.OnClickListener {
        /**
         * Copied from the view's hasDinoRights at creation and updated through setHasDinoRights;
         * navigation uses the value held at click time.
         */
        private var mListenerHasDinoRights: Boolean = false

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // The MethodInfo enter and end calls bracket the whole handler body, and the Sensors
            // click tracking runs just before the closing call.
            MethodInfo.onClickEventEnter(v, CourseCardViewV2::class.java)
            CourseDetailTrace.getInstance()
                .traceCardButtonClick("courseContent", getTraceFrom(), traceBean)
            // Two string events go out on the default EventBus before navigation, for subscribers
            // that change home resume status and refresh on return.
            EventBus.getDefault().post("needChangeHomeResumeStatus")
            // 返回刷新
            EventBus.getDefault().post("needBackHomeRefresh")
            VLog.i("elank", "cardViewV2 hasDino=${mListenerHasDinoRights}")
            // An empty bundle is sent under course_detail_bundle; the bean, the resource type and
            // the rights flag travel as separate extras.
            val bundle = Bundle()
            RouteNavigator.getInstance().build("/course/detail")
                .withBundle("course_detail_bundle", bundle)
                .withParcelable("courseBean", data)
                .withString("customResourceType", customResourceType)
                .withBoolean("hasDinoRights", mListenerHasDinoRights)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            MethodInfo.onClickEventEnd()
        }

        fun setHasDinoRights(hasDinoRights: Boolean) {
            this.mListenerHasDinoRights = hasDinoRights
        }
    }

}
