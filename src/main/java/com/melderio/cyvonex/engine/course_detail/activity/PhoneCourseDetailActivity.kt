/*
 * Shows the details of one phone class as a list and offers actions by class status: cancel or
 * enter the classroom for a booked class, and evaluation or replay for a completed one. Each
 * onStart calls fetchData, which asks the presenter for the detail. onGetPhoneDetailSuccess then
 * stores the model with the server time and a monotonic timestamp, fills the adapter and switches
 * the button containers. A cancel goes through the view model: the button starts a check, the
 * state collector from initData opens the dialog chain, the chosen answers are submitted, and a
 * success fetches the data again. Start-time checks use getCurrentTime, which estimates server
 * time from the last fetch, and both the fetch and the cancel flows share one loading view.
 */
package com.melderio.cyvonex.engine.course_detail.activity

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.utils.Toasty
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.adapter.PhoneDetailAdapter
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseDetailBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel
import com.melderio.cyvonex.engine.course_detail.databinding.CourseDetailActivityPhoneCourseDetailBinding
import com.melderio.cyvonex.engine.course_detail.dialog.ClassCancelAlertDialogFragment
import com.melderio.cyvonex.engine.course_detail.dialog.ClassCancelReasonDialogFragment
import com.melderio.cyvonex.engine.course_detail.eventbus.RefreshClassListEvent
import com.melderio.cyvonex.engine.course_detail.inter.CourseDetailInter
import com.melderio.cyvonex.engine.course_detail.presenter.CourseDetailPresenter
import com.melderio.cyvonex.engine.course_detail.trace.ClassCancelTrace
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceBean
import com.melderio.cyvonex.engine.course_detail.viewholder.CourseDetailsResViewHolder
import com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel
import com.melderio.cyvonex.engine.router.interfaces.EnterClassroomInterface
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.AndroidEntryPoint
import eventbus.EventBusManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import router.RouteNavigator

/**
 * Receives the presenter's CourseDetailInter callbacks and the resource updates from view holders.
 * Only the phone-detail callbacks and onUpdateResources do any work here.
 */
@AndroidEntryPoint
class PhoneCourseDetailActivity :
    Hilt_PhoneCourseDetailActivity<CourseDetailInter, CourseDetailPresenter>(),
    CourseDetailInter,
    CourseDetailsResViewHolder.OnResourcesUpdateListener {
    companion object {
        private const val TAG = "PhoneCourseDetailActivity"
        /**
         * Equals 1,800,000 ms. The classroom opens only when the start time minus the estimated
         * current time is at most this value.
         */
        const val MILLIS_30_MINUTE: Long = 30 * 60 * 1000 // 30分钟

        /**
         * Sent as the source to each button-click trace on this screen.
         */
        const val TRACE_FROM = "detail"
    }

    /**
     * Filled by the router's Autowired injection, which needs a plain field. The value is sent to
     * the presenter on every fetch.
     */
    @JvmField
    @Autowired
    var classId: String = ""

    private lateinit var binding: CourseDetailActivityPhoneCourseDetailBinding

    private lateinit var adapter: PhoneDetailAdapter

    /**
     * Stays null until a fetch succeeds with data. Each action handler returns early while it is
     * null.
     */
    private var courseData: PhoneCourseDetailModel? = null

    /**
     * Server time and local elapsed time form a clock anchor. onGetPhoneDetailSuccess sets the two
     * together, and getCurrentTime reads them.
     */
    private var _serviceInitTime: Long = 0L
    private var _elapsedRealtime: Long = 0L

    private val viewModel: ClassDetailViewModel by viewModels()

    override fun getLayoutContentId(): Int {
        // The layout comes from the view binding inflated in onCreate, not from this id.
        return 0
    }

    override fun createPresenter(): CourseDetailPresenter {
        return CourseDetailPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate, so it already exists for anything the base
        // class runs during onCreate.
        binding = CourseDetailActivityPhoneCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        CourseDetailTrace.getInstance().traceDetailView(false)
    }

    override fun initData() {
        _elapsedRealtime = SystemClock.elapsedRealtime()

        // The collector runs in lifecycleScope, so it stops when the activity is destroyed.
        // collectLatest would cancel an unfinished branch if a newer state arrived.
        lifecycleScope.launch {
            viewModel.classCancelUiState.collectLatest { uiState ->
                VLog.d(TAG, "collect checkCancelResult: $uiState")
                when (uiState) {
                    is ClassDetailViewModel.ClassCancelUiState.Loading -> {
                        binding.loadingView.visibility = View.VISIBLE
                    }

                    is ClassDetailViewModel.ClassCancelUiState.CheckResult -> {
                        binding.loadingView.visibility = View.GONE
                        // The submit lambda is passed in so the dialog chain can send the chosen
                        // reason and auto-booking flag back to the view model.
                        processScheduleCancelCheckResult(uiState) { scheduleId, reasonId, autoBookClass ->
                            viewModel.submitScheduleCancel(scheduleId, reasonId, autoBookClass)
                        }
                    }

                    is ClassDetailViewModel.ClassCancelUiState.Success -> {
                        binding.loadingView.visibility = View.GONE
                        ClassCancelTrace.triggerCancelScheduleResult(true, uiState.scheduleId)
                        Toasty.success(this@PhoneCourseDetailActivity, R.string.schedule_cancel_success).show()
                        // 关闭后重新刷新数据
                        EventBusManager.getDefault().post(RefreshClassListEvent())
                        // Fetching again updates the status and buttons, which hides the cancel
                        // button after a successful cancel.
                        fetchData()
                    }

                    is ClassDetailViewModel.ClassCancelUiState.Error -> {
                        binding.loadingView.visibility = View.GONE
                        ClassCancelTrace.triggerCancelScheduleResult(false, uiState.scheduleId)
                        Toasty.error(this@PhoneCourseDetailActivity, R.string.schedule_cancel_fail).show()
                    }

                    else -> {
                        binding.loadingView.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title).setText(R.string.coursedetails_1)

        adapter = PhoneDetailAdapter(mContext, this)

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        // Adds a 16dp bottom gap under every item except the last. With 3 items, positions 0 and 1
        // get the gap and position 2 gets none.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemCount = parent.adapter?.itemCount ?: 0
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition != itemCount - 1) {
                    outRect.bottom = resources.getDimensionPixelSize(R.dimen.config_dp16)
                }
            }
        })

        binding.btnEvaluationClass.setOnClickListener {
            gotoEvaluation()
        }

        binding.btnEnterClassroom.setOnClickListener {
            gotoClassroom()
        }

        binding.btnCancelClass.setOnClickListener {
            if (courseData == null) {
                return@setOnClickListener
            }
            CourseDetailTrace.getInstance().traceCardButtonClick("cancelClass", TRACE_FROM, getCourseTraceBean())
            // This only starts the check. The outcome arrives later as a classCancelUiState in the
            // collector from initData.
            viewModel.checkScheduleCancel(courseData!!.classScheduleId)
        }

        binding.btnReplayClass.setOnClickListener {
            gotoReplayPage()
        }
    }

    private fun gotoReplayPage() {
        if (courseData == null) {
            return
        }
        CourseDetailTrace.getInstance().traceCardButtonClick("classReplay", TRACE_FROM, getCourseTraceBean())

        // An empty URL or a status below 1 shows "generating". A status of 2 shows "expired". Any
        // other status with a URL opens the player; for example, status 1 with a URL navigates.
        if (courseData!!.replayUrl.isNullOrEmpty() || courseData!!.replayStatus < 1) {
            Toasty.normal(this, R.string.config_replay_generating).show()
        } else {
            if (courseData!!.replayStatus == 2) {
                Toasty.normal(this, R.string.config_replay_expired).show()
            } else {
                RouteNavigator.getInstance().build("/media/playvideo")
                    .withString("videoUrl", courseData!!.replayUrl)
                    .withString("videoTitle", courseData!!.curriculumLessonDetail?.lessonName)
                    .navigation(this)
            }
        }
    }

    private fun gotoClassroom() {
        if (courseData == null) {
            return
        }
        CourseDetailTrace.getInstance().traceCardButtonClick("enterClassroom", TRACE_FROM, getCourseTraceBean())

        // Example: if the class starts 1,800,001 ms after the estimated now, the tip toast shows.
        // At exactly 1,800,000 ms the classroom route opens.
        if ((courseData!!.classScheduleTime - getCurrentTime()) > MILLIS_30_MINUTE) { //30分钟
            Toasty.normal(this, R.string.schedule_enter_classroom_before_minutes_tips).show()
        } else {
            // navigation returns the object behind the route. The dialog is shown only when that
            // object implements EnterClassroomInterface.
            val postcard: Any? =
                RouteNavigator.getInstance().build("/classroom/dialog")
                    .withString("scheduleId", courseData!!.classScheduleId.toString())
                    .navigation(this)

            if (postcard is EnterClassroomInterface) {
                val enterClassroomInterface: EnterClassroomInterface = postcard;
                enterClassroomInterface.showDialog(courseData!!.classScheduleId.toString())
            }
        }
    }

    private fun getCurrentTime(): Long {
        val now = SystemClock.elapsedRealtime()
        // Estimates server time as the server time from the last fetch plus the monotonic time
        // since that fetch returned; for example 1,000,000 + (65,000 − 60,000) = 1,005,000 ms. It ignores
        // changes to the device clock.
        return _serviceInitTime + (now - _elapsedRealtime)
    }

    /**
     * Returns true only for a BOOKED class whose start time has been reached. Example: a start of
     * 1,000,000 with an estimated now of 1,000,500 gives a wait of −500, so the result is true.
     */
    private fun isInClass(): Boolean {
        if (courseData == null) {
            return false
        }
        if ("BOOKED" == courseData!!.classStatus) {
            val waitTime = courseData!!.classScheduleTime - getCurrentTime()
            return waitTime <= 0
        } else {
            return false
        }
    }

    private fun gotoEvaluation() {
        if (courseData == null) {
            return
        }
        CourseDetailTrace.getInstance().traceCardButtonClick("feedBack", TRACE_FROM, getCourseTraceBean())
        // The comment page receives classScheduleCode as its classId, not classScheduleId.
        RouteNavigator.getInstance().build("/course/comment")
            .withString("classId", courseData!!.classScheduleCode)
            .withString("studentId", courseData!!.studentId.toString())
            .withString("teacherId", courseData!!.teacherId.toString())
            .navigation(this)
    }

    override fun onStart() {
        super.onStart()
        VLog.d(TAG, "onStart")
        // Fetching on every onStart also refreshes the screen after returning from the replay,
        // comment or classroom pages.
        fetchData()
    }

    private fun fetchData() {
        binding.loadingView.visibility = View.VISIBLE
        mPresenter.getPhoneCourseDetail(classId)
    }

    override fun onGetPhoneDetailSuccess(serviceInitTime: Long, courseData: PhoneCourseDetailModel?) {
        binding.loadingView.visibility = View.GONE
        this.courseData = courseData
        this._serviceInitTime = serviceInitTime;
        // The elapsed time is taken when the response arrives, so the time estimate counts from
        // that moment.
        this._elapsedRealtime = SystemClock.elapsedRealtime()
        // A null model clears courseData and hides loading, but it leaves the adapter and
        // containers as they were.
        courseData?.let {
            adapter.setData(it)
            when (it.classStatus) {
                "BOOKED" -> {
                    binding.containerBooked.visibility = View.VISIBLE
                    binding.containerCompleted.visibility = View.GONE
                    // Visibility is decided once per fetch. If the start time passes while the
                    // screen stays open, the button does not hide until the next fetch.
                    binding.btnCancelClass.visibility =
                        if (it.supportCancel && !isInClass()) View.VISIBLE else View.GONE
                }

                "COMPLETED" -> {
                    binding.containerBooked.visibility = View.GONE
                    binding.containerCompleted.visibility = View.VISIBLE
                }

                else -> {
                    binding.containerBooked.visibility = View.GONE
                    binding.containerCompleted.visibility = View.GONE
                }
            }
        }
    }

    override fun onGetPhoneDetailFailure(message: String?) {
        binding.loadingView.visibility = View.GONE
        // The message is shown exactly as the presenter supplied it.
        ShowUtils.showToast(mContext, message)
    }

    /**
     * This callback and the other CourseDetailInter callbacks below it are left empty on this
     * screen.
     */
    override fun onGetCourseDetailSuccess(courseDetailBean: CourseDetailBean?) {
    }

    override fun onGetCourseDetailFailure(message: String?) {
    }

    override fun onGetClassRoomSuccess(courseRoomBean: CourseRoomBean?, rewardsBean: CourseBean?) {
    }

    override fun onGetClassRoomFailed(message: String?) {
    }

    override fun onGetAIClassRoomSuccess(bean: AICourseRoomBean?, studentId: String, waitTime: Long) {
    }

    override fun onGetAIClassRoomFailed(message: String?) {
    }

    override fun onGetReplaySuccess(courseReplayBean: CourseReplayBean?, rewardsBean: CourseBean?) {
    }

    override fun onGetReplayFailed(message: String?) {
    }

    override fun onUpdateResources(type: String, data: PhoneCourseDetailModel) {
        // The ids come from the model the view holder passes in, not from courseData.
        mPresenter.updateResourceStatus(
            data.courseId, data.lessonId, data.sn, data.studentId,
            data.classScheduleId, type
        )
    }

    /**
     * Returns null when no detail has been loaded. Each click trace accepts that null.
     */
    private fun getCourseTraceBean(): CourseTraceBean? {
        if (this.courseData == null) {
            return null
        }
        val courseData = this.courseData!!
        val courseTraceBean = CourseTraceBean()
        courseTraceBean.onlineClassId = courseData.classScheduleId
        courseTraceBean.classStatus = courseData.classStatus
        courseTraceBean.courseId = courseData.courseId
        courseTraceBean.lessonId = courseData.lessonId
        courseTraceBean.lessonSerialNumber = courseData.sn
        courseTraceBean.scheduleTime = courseData.classScheduleTime
        return courseTraceBean
    }

    /**
     * Builds the cancel dialog chain. With consumeInventory set, a consume alert opens first, and
     * its confirm opens the reason dialog. Otherwise the reason dialog opens directly. After a
     * reason is confirmed with autoBookingClass set, an alert asks about auto-booking: its cancel
     * button submits true and its confirm button submits false. Without autoBookingClass, the
     * reason is submitted with true.
     */
    internal fun processScheduleCancelCheckResult(
        result: ClassDetailViewModel.ClassCancelUiState.CheckResult,
        submit: (Long, Long, Boolean) -> Unit
    ) {
        // The reason dialog is built in advance but shown from only one of the two branches. Its
        // fragment tag differs by branch.
        val secondDialogFragment =
            ClassCancelReasonDialogFragment(data = result.reasonList, onShow = {
                ClassCancelTrace.pvCancelScheduleDialog("reasons", result.scheduleId)
            }, onConfirm = { reasonId ->
                if (result.autoBookingClass) {
                    // 二次弹窗出现 （如果消耗 已经点完了）
                    val alertDialogFragment = ClassCancelAlertDialogFragment(
                        title = R.string.schedule_dialog_auto_book_title,
                        content = R.string.schedule_dialog_auto_book_content,
                        cancelText = R.string.schedule_dialog_auto_book_stop,
                        confirmText = R.string.schedule_dialog_auto_book_unstop,
                        onShow = {
                            // 取消课程 自动约课二次弹窗曝光
                            ClassCancelTrace.pvCancelScheduleDialog("autobooking", result.scheduleId)
                        }, onCancel = {
                            submit(result.scheduleId, reasonId, true)
                        }, onConfirm = {
                            submit(result.scheduleId, reasonId, false)
                        }
                    )
                    // This alert is created inside the reason callback, so it opens only after a
                    // reason has been chosen.
                    alertDialogFragment.show(supportFragmentManager, "AutoBookClassDialogFragment")
                } else {
                    //消耗
                    submit(result.scheduleId, reasonId, true)
                }
            })

        // 一次弹窗出现
        if (result.consumeInventory) {
            // onCancel is null, so dismissing this alert ends the flow without a submit.
            val alertDialogFragment = ClassCancelAlertDialogFragment(onShow = {
                //消耗二次弹框出现
                ClassCancelTrace.pvCancelScheduleDialog("consume", result.scheduleId)
            }, onCancel = null, onConfirm = {
                secondDialogFragment.show(supportFragmentManager, "SecondReasonDialogFragment")
            })
            alertDialogFragment.show(supportFragmentManager, "FirstAlertDialogFragment")
        } else {
            // When no inventory is consumed, the reason dialog is the first dialog shown, which is
            // why it gets a "First" tag here.
            secondDialogFragment.show(supportFragmentManager, "FirstReasonDialogFragment")
        }
    }
}
