/*
 * Shows one lesson's detail card and a grid of action buttons that open the classroom, AI
 * classroom, replay or other course resources. The lesson's CourseBean is read from the launch
 * intent in initOtherData. initView fills the header from it, and initData requests the lesson
 * detail text and builds the buttons. The presenter answers through the CourseDetailInter
 * callbacks, which close the shared progress dialog and then either fill views, show a toast or
 * navigate. The mRoomLoading flag is shared by the room-entry paths: it blocks repeated taps while
 * a room request is pending and is cleared by closeRoomDialog or by cancelling the dialog.
 */
package com.melderio.cyvonex.engine.course_detail.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager
import com.melderio.cyvonex.engine.base.mvp.MVPBaseDialogActivity
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.adapter.CourseDetailButtonAdapter
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseDetailBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel
import com.melderio.cyvonex.engine.course_detail.inter.CourseDetailInter
import com.melderio.cyvonex.engine.course_detail.interfaces.OnTalkRoomCallback
import com.melderio.cyvonex.engine.course_detail.presenter.CourseDetailPresenter
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceBean
import com.melderio.cyvonex.engine.course_detail.utils.CourseRoomUtil
import com.melderio.cyvonex.engine.course_detail.widget.ButtonGridDecoration
import com.melderio.cyvonex.engine.router.RouterProxy
import com.melderio.cyvonex.engine.utils.DateUtil
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.cyvonex.international.module_obnovex.bean.ClassOutEvent
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.Glide

@Route(path = "/course/detail")
class CourseDetailActivity : MVPBaseDialogActivity<CourseDetailInter, CourseDetailPresenter>(),
    CourseDetailInter {
    private lateinit var civTeacherHeader: CircleImageView
    private lateinit var tvTeacherName: AppCompatTextView
    private lateinit var tvLessonName: AppCompatTextView
    private lateinit var tvLessonTime: AppCompatTextView
    private lateinit var tvLessonNumber: AppCompatTextView
    private lateinit var tvVocabDetail: AppCompatTextView
    private lateinit var tvSentencePatternsDetail: AppCompatTextView
    private lateinit var tvObjectiveDetail: AppCompatTextView
    private lateinit var mRecyclerViewButtons: RecyclerView
    /**
     * Created in initView; while it is null, addLessonButton shows no buttons and registers no
     * click handling, but it still records the card trace.
     */
    private var buttonAdapter: CourseDetailButtonAdapter? = null
    private var lessonDetailBean: CourseDetailBean? = null
    /**
     * True from the moment a classroom or AI classroom request starts until closeRoomDialog runs
     * or the progress dialog's cancel lambda clears it; while true, further taps on either button
     * return at once.
     */
    private var mRoomLoading = false
    /**
     * Built once on the first successful classroom lookup and reused for every later entry
     * attempt, so its handlers must not capture per-call data.
     */
    private var mRoomCallback: OnTalkRoomCallback? = null

    /**
     * 是否为ai课程
     */
    @Autowired(name = "isAICourse")
    @JvmField
    var isAICourse = false;

    @Autowired
    @JvmField
    var customResourceType: String? = null;

    /**
     * Stays -1 unless the route supplies a value; only an exact match with
     * AICourseBean.StatusEnum.COMPLETE.value switches the AI button label to the learn-again text.
     */
    @Autowired(name = "aiCourseStatus")
    @JvmField
    var aiCourseStatus = -1;

    /**
     * Gates navigation for the AI homework button and is passed on to CourseRoomUtil when entering
     * a live classroom.
     */
    @Autowired(name = "hasDinoRights")
    @JvmField
    var hasDinoRights = false;
    /**
     * Every other method reads this lateinit field, so initOtherData must assign it before
     * initView or initData runs, or they throw.
     */
    private lateinit var courseBean: CourseBean

    override fun getLayoutContentId(): Int {
        return R.layout.course_detail_activity
    }

    override fun hideNavigationBar(): Boolean {
        return true
    }

    /**
     * The blocking progress dialog shown here is closed by onGetCourseDetailSuccess or
     * onGetCourseDetailFailure.
     */
    override fun initData() {
        ProgressDialogUtils.showProgress(
            supportFragmentManager,
            R.string.config_loading
        )
        // The button grid is built from courseBean and the route flags, not from the detail
        // response, so it appears without waiting for this request.
        mPresenter.getLessonDetailData(courseBean.lessonId,courseBean.scheduleCode);
        addLessonButton()
    }

    /**
     * 初始化按钮列表
     */
    private fun addLessonButton() {
        // Collects the tracking type of every button, each followed by a comma; the last comma is
        // stripped before the card trace is sent, so an enter-classroom button plus an AI button
        // yields "enterClassroom,AIClassroom".
        val resourceTypes = StringBuilder()
        // This snapshot is captured by the click listener and sent with every button-click trace.
        val trace = CourseTraceBean().apply {
            onlineClassId = courseBean.scheduleId
            classStatus = courseBean.classStatus
            courseId = courseBean.courseId
            lessonId = courseBean.lessonId
            lessonSerialNumber = courseBean.lessonNumber
            scheduleTime = courseBean.scheduleTime
        }
        val courseResourceList = courseBean.resourceList
        val buttonList: MutableList<CourseResourceModel> = mutableListOf()
        // Button order is: at most one custom button first, then the AI button, then the server
        // resources in list order. A customResourceType that is neither enter-classroom nor replay
        // adds no button.
        if (!customResourceType.isNullOrEmpty()) {
            // 进教室
            if (customResourceType == StudyResourceType.ENTER_CLASS_ROOM.type) {
                buttonList.add(
                    CourseResourceModel(
                        StudyResourceType.ENTER_CLASS_ROOM.type,
                        "UNDONE",
                        null,
                        resources.getString(R.string.config_enter_classroom),
                        null,
                        0,
                        null
                    )
                )
                resourceTypes.append("enterClassroom").append(",")
            } else if (customResourceType == StudyResourceType.REPLAY.type) {
                // 回放
                buttonList.add(
                    CourseResourceModel(
                        StudyResourceType.REPLAY.type,
                        "UNDONE",
                        null,
                        resources.getString(R.string.config_replay),
                        null,
                        0,
                        null
                    )
                )
                resourceTypes.append("classReplay").append(",")
            }

        }

        if (isAICourse) {
            // 添加按钮
            buttonList.add(
                CourseResourceModel(
                    StudyResourceType.COURSE_AI.type,
                    "UNDONE", null,
                    if (aiCourseStatus == AICourseBean.StatusEnum.COMPLETE.value) getString(R.string.config_class_learn_again) else getString(
                        R.string.config_go_to_class
                    ),
                    null,
                    0,
                    null
                )
            )
            resourceTypes.append("AIClassroom").append(",")
        }
        // Each server resource supplies its own tracking type through getTrackButtonType.
        if (!courseResourceList.isNullOrEmpty()) {
            val listResources: List<CourseResourceModel> = courseResourceList
            for (resourceModel in listResources) {
                buttonList.add(resourceModel)
                resourceTypes.append(resourceModel.getTrackButtonType()).append(",")
            }
        }
        buttonAdapter?.let {
            it.submitList(buttonList)
            // Item点击
            it.setOnItemClickListener(object : CourseDetailButtonAdapter.OnItemClickListener {
                override fun onItemClick(resourceModel: CourseResourceModel) {
                    // 需要跳转的路径
                    var postcard: Postcard? = null
                    // 记录按钮点击
                    CourseDetailTrace.getInstance().traceDetailButtonClick(resourceModel.getTrackButtonType(),trace);
                    // Enter-classroom, replay and AI buttons go to their own methods and never
                    // reach the postcard path below, so onArrival is not called for them.
                    if (resourceModel.type == StudyResourceType.ENTER_CLASS_ROOM.type) {
                        // 进教室
                        clickEnterClassRoom()
                    } else if (resourceModel.type == StudyResourceType.REPLAY.type) {
                        // 回放
                        clickPlaybackVideo()
                    } else if (resourceModel.type == StudyResourceType.COURSE_AI.type) {
                        // AI课堂
                        clickEnterAIClassRoom()
                    } else {
                        when (resourceModel.type) {
                            // These four types open a learning page with study-time tracking
                            // extras; the online class id is added only for non-AI courses.
                            StudyResourceType.INTERACT_COURSE_WARE.type,    // 互动课件
                            StudyResourceType.COURSE_WARE.type,             //兴趣课课件
                            StudyResourceType.PREVIEW_VIDEO.type,           // 预习视频
                            StudyResourceType.REVIEW_MATERIAL.type -> {     // 复习课
                                postcard = RouterProxy.disPatcherRoute(resourceModel.resourceUrl)
                                postcard.withBoolean("_isTrackTime",true)
                                    .withString("_trackTimeType",resourceModel.type)
                                    .withString("_trackTimeSN",courseBean.lessonSn?:"")
                                    .withString("_trackTimeSid",courseBean.studentId.toString())
                                if(!isAICourse){
                                    postcard.withLong("_trackTimeOCID",courseBean.scheduleId)
                                }
                            }
                            // Without rights, postcard stays null, so the toast is the only effect
                            // and no resource status is updated.
                            StudyResourceType.AI_HOMEWORK.type -> {         // AI作业
                                if (hasDinoRights) {
                                    postcard = RouterProxy.disPatcherRoute(resourceModel.resourceUrl)
                                } else {
                                    ShowUtils.showToast(mContext, R.string.dino_ai_not_permission)
                                }
                            }
                            else -> {
                                //点击按钮后，跳转到不同的页面
                                postcard= RouterProxy.disPatcherRoute(resourceModel.resourceUrl)
                            }
                        }

                        // 统一做截停处理
                        postcard?.navigation(mContext, object : NavCallback() {
                            // onArrival runs only after navigation reaches its target, so a tap on
                            // a route that cannot be resolved leaves the resource status
                            // unchanged.
                            override fun onArrival(postcard: Postcard?) {
                                val areaType = resourceModel.type
                                // 进教室和回放按钮不在此处更新资源状态
                                if (areaType == StudyResourceType.ENTER_CLASS_ROOM.type
                                    || areaType == StudyResourceType.REPLAY.type
                                ) {
                                    return
                                }
                                // Reports this resource type as visited for the lesson so the
                                // presenter can update its status; mPresenter is accessed with a
                                // null-safe call here.
                                mPresenter?.updateResourceStatus(
                                    courseBean.courseId,
                                    courseBean.lessonId,
                                    courseBean.lessonSn,
                                    courseBean.studentId,
                                    courseBean.scheduleId,
                                    areaType
                                )
                            }
                        })
                    }
                }
            })
        }
        // 页面打点记录
        CourseDetailTrace.getInstance().traceCardDetailTrigger(resourceTypes.removeSuffix(",").toString(),courseBean.classStatus,courseBean.lessonId)
    }

    /**
     * 点击进入AI课堂
     */
    internal fun clickEnterAIClassRoom() {
        // Shares the mRoomLoading guard with clickEnterClassRoom, so a pending request of either
        // kind blocks both.
        if (mRoomLoading) {
            return
        }
        VLog.d("TalkSensor", "clickEnterAIClassRoom")
        mRoomLoading = true
        // The returned call is kept so the dialog's cancel lambda can abort it.
        val call = mPresenter.getAIRoomData(
            courseBean.lessonId
        )
        // The trailing lambda cancels the request if it has already started and clears
        // mRoomLoading, so the user can tap again after backing out.
        ProgressDialogUtils.showProgress(
            supportFragmentManager,
            R.string.config_loading,
            true
        ) {
            if (call.isExecuted) {
                call.cancel()
            }
            mRoomLoading = false
        }
    }

    /**
     * 点击进教室
     */
    internal fun clickEnterClassRoom() {
        // A repeated tap while a room request is pending is logged and ignored.
        if (mRoomLoading) {
            VLog.d("TalkSensor", "clickEnterClassRoom return.")
            return
        }

        VLog.d("TalkSensor", "CourseDetailActivity showEnterRoomDialog")
        mRoomLoading = true
        val ocId = courseBean.scheduleId
        // The dialog opened next stays up until onGetClassRoomFailed or one of the
        // OnTalkRoomCallback methods calls closeRoomDialog.
        val call = mPresenter.getCourseRoomData(courseBean, ocId)
        ProgressDialogUtils.showProgress(
            supportFragmentManager,
            R.string.config_loading,
            true
        ) {
            if (call.isExecuted) {
                call.cancel()
            }
            mRoomLoading = false
        }
    }


    /**
     * 点击回放
     */
    internal fun clickPlaybackVideo() {
        // With no schedule code there is nothing to request, so the tap does nothing and shows no
        // message.
        if (courseBean.scheduleCode.isNullOrEmpty()) {
            return
        }
        when {
            // replayStatus values below 1 mean the replay is still being generated, and 2 means it
            // has expired; anything else requests the replay. For example, 0 gives the generating
            // toast and 1 sends the request.
            courseBean.replayStatus < 1 -> ShowUtils.showToast(this, R.string.config_replay_generating)
            courseBean.replayStatus == 2 -> ShowUtils.showToast(this, R.string.config_replay_expired)
            else -> {
                // Closed again in onGetReplaySuccess or onGetReplayFailed.
                ProgressDialogUtils.showProgress(supportFragmentManager, R.string.config_loading)

                mPresenter.getReplayData(courseBean, courseBean.scheduleCode)
            }
        }
    }

    /**
     * Every room-entry outcome, success or failure, ends here, so both the guard flag and the
     * progress dialog are reset in one place.
     */
    private fun closeRoomDialog() {
        VLog.d("TalkSensor", "closeRoomDialog")
        mRoomLoading = false
        ProgressDialogUtils.closeDialog()
    }

    private fun sendRoomStatue() {
        // 发送进教室状态
        mPresenter.sendEnterRoomStatus(courseBean.scheduleCode)
    }

    override fun initView() {
        tvLessonNumber = findViewById(R.id.tv_lesson_number)
        tvLessonName = findViewById(R.id.tv_lesson_name)
        civTeacherHeader = findViewById(R.id.civ_teacher_header)
        tvLessonTime = findViewById(R.id.tv_lesson_time)
        tvTeacherName = findViewById(R.id.tv_teacher_name)
        tvVocabDetail = findViewById(R.id.tv_vocab_detail)
        tvSentencePatternsDetail = findViewById(R.id.tv_patterns_details)
        tvObjectiveDetail = findViewById(R.id.tv_object_detail)
        mRecyclerViewButtons = findViewById(R.id.recycler_view_buttons)
        // Five buttons per row with 28dp spacing; the decoration's column count must match the
        // GridLayoutManager span or the spacing is uneven.
        mRecyclerViewButtons.let {
            it.layoutManager = GridLayoutManager(this, 5)
            buttonAdapter = CourseDetailButtonAdapter()
            it.adapter = buttonAdapter
            it.addItemDecoration(
                ButtonGridDecoration(
                    5,
                    DisplayUtil.dip2px(this, 28f),
                    DisplayUtil.dip2px(this, 28f)
                )
            )
        }

        tvTeacherName.text = courseBean.teacherShowName
        // The default teacher icon is shown while the avatar loads.
        Glide.with(mContext)
            .load(courseBean.teacherAvatar)
            .placeholder(R.drawable.common_teacher_default_icon)
            .into(civTeacherHeader)
        var visibility = View.VISIBLE
        // A non-positive scheduleTime means there is no scheduled time, so the time row is hidden
        // instead of showing a converted 0.
        if (courseBean.scheduleTime > 0) {
            tvLessonTime.text = DateUtil.millsToDate(courseBean.scheduleTime)
        } else {
            visibility = View.GONE
        }
        tvLessonTime.visibility = visibility
        tvLessonNumber.text = courseBean.lessonNumber
        tvLessonName.text = courseBean.lessonTopic
    }

    /**
     * Reads the CourseBean parcel from the intent, using the typed overload on API 33 and later,
     * and throws if it is missing, so this screen cannot run without one.
     */
    override fun initOtherData() {
        super.initOtherData()
        val intent = intent
        var courseBean: CourseBean? = null
        courseBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra<CourseBean>("courseBean", CourseBean::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("courseBean") as CourseBean?
        }
            ?: throw RuntimeException("CourseBean params is null")
        this.courseBean = courseBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needed for onEvent to receive ClassOutEvent; BaseActivity registers inside onCreate.
        enableEventBus()
        super.onCreate(savedInstanceState)
        // 记录页面展示
        CourseDetailTrace.getInstance().traceDetailView(true)
    }

    /**
     * A class-out event is handed to CourseRoomUtil together with this activity.
     */
    @Subscribe
    fun onEvent(event: ClassOutEvent?) {
        CourseRoomUtil.getInstance().onReceiveClassOut(mActivity)
    }

    override fun onGetAIClassRoomFailed(msg: String) {
        closeRoomDialog()
        ShowUtils.showToast(mContext, msg)
    }

    /**
     * Called when the AI room lookup succeeds.
     */
    override fun onGetAIClassRoomSuccess(
        data: AICourseRoomBean,
        studentId: String,
        lessonId: Long
    ) {
        // The dialog and guard are reset before the finishing check, so they are cleared even when
        // navigation is skipped.
        closeRoomDialog()
        if (this.isFinishing) {
            return
        }
        // The room URL is resolved to a route and opened with the student and lesson ids plus
        // study-time tracking extras under the AI course type.
        RouterProxy.disPatcherRoute(data.roomUrl)
            .withString("studentId", studentId)
            .withLong("lessonId", lessonId)
            .withBoolean("_isTrackTime",true)
            .withString("_trackTimeType",StudyResourceType.COURSE_AI.type)
            .withString("_trackTimeSid",studentId)
            .withString("_trackTimeSN",data.lessonSN)
            .navigation(this)
    }

    override fun onGetClassRoomFailed(msg: String) {
        closeRoomDialog()
        ShowUtils.showToast(mContext, msg)
    }

    /**
     * The progress dialog stays open on success and is closed only when the OnTalkRoomCallback
     * reports join complete, entry failure or an error.
     */
    override fun onGetClassRoomSuccess(data: CourseRoomBean, bean: CourseBean?) {
        if (mRoomCallback == null) {
            mRoomCallback = object : OnTalkRoomCallback {
                override fun onEnterRoomFailed(result: Int, desc: String?) {
                    VLog.d(TAG, "onEnterRoomFailed result: $result desc: $desc")
                    closeRoomDialog()
                }

                override fun joinRoomComplete() {
                    VLog.d(TAG, "joinRoomComplete")
                    closeRoomDialog()
                }

                override fun errorCallBack(result: Int, desc: String?) {
                    VLog.d(TAG, "errorCallBack result: $result desc: $desc")
                    closeRoomDialog()
                }
            }
        }
        // A null bean passes a null AI homework URL to CourseRoomUtil.
        CourseRoomUtil.getInstance().enterTalkClassRoom(
            mActivity,
            data,
            hasDinoRights,
            bean?.homeworkAiUrl,
            mRoomCallback!!
        )
    }

    // 请求详情结果
    override fun onGetCourseDetailFailure(errorMsg: String) {
        ShowUtils.showToast(
            mContext, errorMsg
        )
        ProgressDialogUtils.closeDialog()
    }

    /**
     * The dialog is closed before any early return, so a null body or a destroyed activity still
     * removes it.
     */
    override fun onGetCourseDetailSuccess(lessonDetailBean: CourseDetailBean?) {
        ProgressDialogUtils.closeDialog()
        if (lessonDetailBean == null) {
            return
        }
        // Skips writing to the views once the activity has been destroyed.
        if (CustomActivityManager.getInstance().activityIsDestroy(this)) {
            return
        }
        this.lessonDetailBean = lessonDetailBean
        tvVocabDetail.text = lessonDetailBean.vocabularies
        tvSentencePatternsDetail.text = lessonDetailBean.sentencePatterns
        tvObjectiveDetail.text = lessonDetailBean.objective
    }

    /**
     * Phone detail results are ignored on this screen.
     */
    override fun onGetPhoneDetailFailure(errorMsg: String) {
    }

    override fun onGetPhoneDetailSuccess(
        courseId: Long,
        data: PhoneCourseDetailModel
    ) {
    }

    /**
     * Closes the dialog opened in clickPlaybackVideo and shows the server message.
     */
    override fun onGetReplayFailed(msg: String) {
        ProgressDialogUtils.closeDialog()
        ShowUtils.showToast(
            mContext, msg
        )
    }

    /**
     * Opens the replay room with the replay URL and the course bean returned by the presenter.
     */
    override fun onGetReplaySuccess(
        data: CourseReplayBean,
        courseBean: CourseBean
    ) {
        ProgressDialogUtils.closeDialog()
        CourseRoomUtil.getInstance().enterTalkReplayRoom(this, data.replayUrl, courseBean)
    }

    /**
     * Each activity instance gets its own presenter, which reports back through the
     * CourseDetailInter callbacks above.
     */
    override fun createPresenter(): CourseDetailPresenter {
        return CourseDetailPresenter()
    }

    companion object {
        const val TAG = "CourseDetailActivity"
    }
}
