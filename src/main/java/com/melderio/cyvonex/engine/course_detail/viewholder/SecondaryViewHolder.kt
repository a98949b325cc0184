/*
 * Binds a course's follow-up actions into one row. It shows three done or not-done status labels,
 * and it shows or hides the report, handout and review-manual entries depending on whether their
 * URLs are present. Each entry gets a click listener that usually records a CourseDetailTrace
 * event, using a CourseTraceBean built once per bind. The listener then navigates with
 * RouteNavigator to a route path, passing ids and, for most entries, study-time tracking extras
 * (type, student id, lesson serial number and schedule id). Most listeners also report the click
 * to SensorsDataAutoTrackHelper after navigating.
 */
package com.melderio.cyvonex.engine.course_detail.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.business.study.time.StudyResourceType
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel
import com.melderio.cyvonex.engine.course_detail.interfaces.OnFastClickListener
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import router.RouteNavigator

@Deprecated(message = "Not use")
class SecondaryViewHolder(val context: Context, val itemView: View, val fragmentManager: FragmentManager) : RecyclerView.ViewHolder(itemView) {
    /**
     * These containers are the tappable entries; bindData sets their visibility and attaches their
     * click listeners.
     */
    private val evaLayer: RelativeLayout
    private val playbackLayer: RelativeLayout
    private val courseLayer: RelativeLayout
    private val preLayer: RelativeLayout
    private val commentLayer: RelativeLayout
    private val handoutLayer: RelativeLayout
    private val reviewManualLayer:ViewGroup
    /**
     * These labels show done or undone text, each in the colour that matches its flag.
     */
    private val preStatus: TextView
    private val homeworkStatus: TextView
    private val commentStatus: TextView
    /**
     * The dividers are hidden and shown together with the report and handout entries, so no stray
     * line is left when an entry is gone.
     */
    private val line: View
    private val lineHandout: View


    /**
     * Creates a new ViewHolder.
     *
     * @param itemView The root View of the ViewHolder.
     */
    init {
        evaLayer = itemView.findViewById(R.id.eva_layer)
        playbackLayer = itemView.findViewById(R.id.replay_layer)
        courseLayer = itemView.findViewById(R.id.course_detail_layer)
        preLayer = itemView.findViewById(R.id.pre_layer)
        commentLayer = itemView.findViewById(R.id.comment_layer)
        handoutLayer = itemView.findViewById(R.id.handout_layer)
        reviewManualLayer = itemView.findViewById(R.id.reviewManual_layer)
        preStatus = itemView.findViewById(R.id.pre_status)
        homeworkStatus = itemView.findViewById(R.id.homework_status)
        commentStatus = itemView.findViewById(R.id.comment_status)
        line = itemView.findViewById(R.id.eva_line)
        lineHandout = itemView.findViewById(R.id.handout_line)
    }

    fun bindData(data: PhoneCourseDetailModel) {
        // A new trace bean is built on every bind and captured by each listener below, so every
        // click recorded for this bind reports the same class, course, lesson and schedule values.
        val traceBean = CourseTraceBean()
        traceBean.onlineClassId = data.classScheduleId
        traceBean.classStatus = data.classStatus
        traceBean.courseId = data.courseId
        traceBean.lessonId = data.lessonId
        traceBean.lessonSerialNumber = data.sn
        traceBean.scheduleTime = data.classScheduleTime
        // Each of the three flags picks a colour and string pair. For example, a true preview
        // status gives status_color_done with coursedetails_18, and false gives status_color_undo
        // with coursedetails_19; homework and feedback follow the same pattern with their own
        // strings.
        if (data.classPreviewViewStatus) {
            preStatus.setTextColor(context.resources.getColor(R.color.status_color_done))
            preStatus.text = context.getString(R.string.coursedetails_18)
        } else {
            preStatus.setTextColor(context.resources.getColor(R.color.status_color_undo))
            preStatus.text = context.getString(R.string.coursedetails_19)
        }
        if (data.homeworkStatus) {
            homeworkStatus.setTextColor(context.resources.getColor(R.color.status_color_done))
            homeworkStatus.text = context.getString(R.string.coursedetails_20)
        } else {
            homeworkStatus.setTextColor(context.resources.getColor(R.color.status_color_undo))
            homeworkStatus.text = context.getString(R.string.coursedetails_21)
        }
        if (data.classFeedbackStatus) {
            commentStatus.setTextColor(context.resources.getColor(R.color.status_color_done))
            commentStatus.text = context.getString(R.string.coursedetails_22)
        } else {
            commentStatus.setTextColor(context.resources.getColor(R.color.status_color_undo))
            commentStatus.text = context.getString(R.string.coursedetails_23)
        }
        val url = data.uaReportUrl
        // A null or empty report URL hides both the entry and its divider, and no listener is
        // attached in that case.
        if (url.isNullOrEmpty()) {
            evaLayer.visibility = View.GONE
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
            evaLayer.visibility = View.VISIBLE
            // Here url is known to be non-empty, and the browser opens it with needBack set; this
            // entry records no CourseDetailTrace event.
            evaLayer.setOnClickListener { v: View? ->
                RouteNavigator.getInstance().build("/app/browser")
                        .withString("url", url)
                        .withBoolean("needBack", true)
                        .navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val uri = data.handoutCoursewareUrl
        // Visibility depends on the URL being null or empty, but the listener below is attached
        // whenever the URL is non-null, so an empty string gets a listener on an entry that is
        // GONE.
        if (uri.isNullOrEmpty()) {
            handoutLayer.visibility = View.GONE
            lineHandout.visibility = View.GONE
        } else {
            handoutLayer.visibility = View.VISIBLE
            lineHandout.visibility = View.VISIBLE
        }
        uri?.let {
            handoutLayer.setOnClickListener { v: View? ->
                CourseDetailTrace.getInstance().traceDetailButtonClick("handoutCourseware", traceBean)
                // The handout opens in the browser route in landscape, with study-time tracking
                // typed COURSE_WARE, the student id turned to a string, the serial number and the
                // schedule id as a long.
                RouteNavigator.getInstance().build("/app/browser")
                        .withString("url", uri)
                        .withBoolean("landscape", true)
                        .withBoolean("_isTrackTime", true)
                        .withString("_trackTimeType", StudyResourceType.COURSE_WARE.type)
                        .withString("_trackTimeSid", data.studentId.toString())
                        .withString("_trackTimeSN", data.sn)
                        .withLong("_trackTimeOCID", data.classScheduleId)
                        .navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        val reviewUrl = data.reviewManualUrl
        // A missing review-manual URL hides the entry; there is no divider for this entry.
        if(reviewUrl.isNullOrEmpty()){
            reviewManualLayer.visibility = View.GONE
        }else{
            reviewManualLayer.visibility = View.VISIBLE
            reviewManualLayer.setOnClickListener { v: View? ->
                CourseDetailTrace.getInstance().traceDetailButtonClick("reviewBook", traceBean)
                // The materials preview gets the URL and a title read from resources, and it is
                // tracked as REVIEW_MATERIAL.
                RouteNavigator.getInstance().build("/app/materialspreview")
                        .withString("materialUrl", reviewUrl)
                        .withString("pdf_file_title", itemView.resources.getString(R.string.config_review_manual_title))
                        .withBoolean("_isTrackTime", true)
                        .withString("_trackTimeType", StudyResourceType.REVIEW_MATERIAL.type)
                        .withString("_trackTimeSid", data.studentId.toString())
                        .withString("_trackTimeSN", data.sn)
                        .withLong("_trackTimeOCID", data.classScheduleId)
                        .navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        // Unlike the other entries, this one goes through OnFastClickListener's onNoFastClick. It
        // makes no trackViewOnClick call and passes classScheduleCode as scheduleId, with no
        // tracking extras.
        playbackLayer.setOnClickListener(object: OnFastClickListener() {
            override fun onNoFastClick(v: View?) {
                CourseDetailTrace.getInstance().traceDetailButtonClick("classReplay", traceBean)
                RouteNavigator.getInstance().build("/classroom/playback")
                        .withString("scheduleId", data.classScheduleCode)
                        .navigation()
            }
        })

        // The courseware route takes lessonId as a string along with the schedule code, and it is
        // tracked as INTERACT_COURSE_WARE.
        courseLayer.setOnClickListener { v: View? ->
            CourseDetailTrace.getInstance().traceDetailButtonClick("teachingMaterial", traceBean);
            RouteNavigator.getInstance().build("/course/courseware")
                    .withString("lessonId", data.lessonId.toString())
                    .withString("scheduleCode", data.classScheduleCode)
                    .withBoolean("_isTrackTime", true)
                    .withString("_trackTimeType", StudyResourceType.INTERACT_COURSE_WARE.type)
                    .withString("_trackTimeSid", data.studentId.toString())
                    .withString("_trackTimeSN", data.sn)
                    .withLong("_trackTimeOCID", data.classScheduleId)
                    .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        preLayer.setOnClickListener { v: View? ->
            CourseDetailTrace.getInstance().traceDetailButtonClick("preClassVideo", traceBean);
            // The trace event is recorded before this check, so a tap is logged even when there is
            // no preview URL. In that case a coursedetails_24 toast is shown instead of
            // navigating.
            if (data.classPreviewUrl.isNullOrEmpty()) {
                ShowUtils.showToast(context, R.string.coursedetails_24)
            } else {
                RouteNavigator.getInstance().build("/media/playvideo")
                        .withString("videoUrl", data.classPreviewUrl)
                        .withBoolean("_isTrackTime", true)
                        .withString("_trackTimeType", StudyResourceType.PREVIEW_VIDEO.type)
                        .withString("_trackTimeSid", data.studentId.toString())
                        .withString("_trackTimeSN", data.sn)
                        .withLong("_trackTimeOCID", data.classScheduleId)
                        .navigation()
            }
            // The Sensors click report runs on both paths, whether or not the video opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The feedback route receives the schedule code and the student and teacher ids as
        // strings, and carries no study-time tracking extras.
        commentLayer.setOnClickListener { v: View? ->
            CourseDetailTrace.getInstance().traceDetailButtonClick("feedBack", traceBean)
            RouteNavigator.getInstance().build("/course/comment")
                    .withString("classId", data.classScheduleCode)
                    .withString("studentId", data.studentId.toString())
                    .withString("teacherId", data.teacherId.toString())
                    .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
