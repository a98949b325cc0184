/*
 * Shows the resource list of a course inside a nested RecyclerView and handles taps on its
 * entries. bindData keeps the current model and feeds its resourceList to the adapter. The adapter
 * calls back into onCourseResItem with the tapped item. That method records a trace event,
 * resolves the resource URL to a route, adds study-time extras for certain types, tells the
 * listener and then navigates. The holder's own view must be a RecyclerView for the list to be
 * wired up.
 */
package com.melderio.cyvonex.engine.course_detail.viewholder

import android.graphics.Rect
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.Postcard
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.adapter.CourseResourceAdapter
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace
import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceBean
import com.melderio.cyvonex.engine.router.RouterProxy
import com.melderio.cyvonex.engine.utils.VLog

class CourseDetailsResViewHolder(
    val itemView: View,
    private val onResourcesUpdateListener: OnResourcesUpdateListener?
) : RecyclerView.ViewHolder(itemView), CourseResourceAdapter.OnCourseResItemClickListener {
    /**
     * Adds spacing between entries: each item except the one at adapter position 0 gets a
     * config_dp23 top offset, so the first sits flush with the top.
     */
    class CourseResourcesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = view.context.resources.getDimensionPixelSize(R.dimen.config_dp23)
            }
        }
    }

    /**
     * Told when a resource other than ENTER_FEEDBACK is opened, before navigation starts.
     */
    interface OnResourcesUpdateListener {
        fun onUpdateResources(type: String, data: PhoneCourseDetailModel)
    }

    companion object {
        const val TAG = "CourseResViewHolder"
    }

    /**
     * Model of the latest bind; before the first bindData it is null and taps are ignored.
     */
    private var _data: PhoneCourseDetailModel? = null
    /**
     * Passes this holder as the adapter's click listener, which routes taps to onCourseResItem.
     */
    private val adapter: CourseResourceAdapter = CourseResourceAdapter(this)

    fun bindData(data: PhoneCourseDetailModel) {
        _data = data
        adapter.submitList(data.resourceList)
        // A null or empty list hides the whole row instead of leaving a blank area.
        itemView.isVisible = !data.resourceList.isNullOrEmpty()
    }

    /**
     * The click trace is sent before any check, so a tap is recorded even when it later fails on
     * an empty URL or an unresolved route.
     */
    override fun onCourseResItem(resData: CourseResourceModel) {
        _data?.let { model ->
            val bean = CourseTraceBean()
            bean.onlineClassId = model.classScheduleId
            bean.classStatus = model.classStatus
            bean.courseId = model.courseId
            bean.lessonId = model.lessonId
            bean.lessonSerialNumber = model.sn
            bean.scheduleTime = model.classScheduleTime
            CourseDetailTrace.getInstance().traceDetailButtonClick(resData.getTrackButtonType(), bean)

            // On an empty URL or a null postcard, the error is logged and traced and the method
            // returns without notifying the listener or navigating.
            if (TextUtils.isEmpty(resData.resourceUrl)) {
                VLog.e(TAG, "onCourseResItem resourceUrl is empty.")
                CourseDetailTrace.getInstance().traceResourceClickError(resData.resourceUrl, "onCourseResItem resourceUrl is empty.")
                return
            }

            val postcard = RouterProxy.disPatcherRoute(resData.resourceUrl)
            if (postcard == null) {
                VLog.e(TAG, "onCourseResItem postcard is null.")
                CourseDetailTrace.getInstance().traceResourceClickError(resData.resourceUrl, "onCourseResItem postcard is null.")
                return
            }

            // Resource types whose study time is tracked by the target page
            if (resData.type == StudyResourceType.INTERACT_COURSE_WARE.type || resData.type == StudyResourceType.COURSE_WARE.type
                    || resData.type == StudyResourceType.PREVIEW_VIDEO.type || resData.type == StudyResourceType.REVIEW_MATERIAL.type
            ) {
                // These extras tell the target page to track study time for this type, lesson sn,
                // student and schedule id.
                postcard.withBoolean("_isTrackTime", true)
                        .withString("_trackTimeType", resData.type)
                        .withString("_trackTimeSN", model.sn)
                        .withString("_trackTimeSid", model.studentId.toString())
                        .withLong("_trackTimeOCID", model.classScheduleId)
            }

            // ENTER_FEEDBACK is the one type that skips the update callback; every other type that
            // resolves reaches it.
            if (resData.type != StudyResourceType.ENTER_FEEDBACK.type) {
                onResourcesUpdateListener?.onUpdateResources(resData.type, model)
            }

            postcard.navigation(itemView.context)
        }
    }

    /**
     * Must stay below the adapter property: Kotlin runs initializers in declaration order, so
     * adapter would not yet be set if this block came first.
     */
    init {
        with(itemView) {
            // Only when itemView is a RecyclerView does it get a layout manager, adapter and
            // decoration; for any other view, bindData has no list to fill.
            if (this is RecyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@CourseDetailsResViewHolder.adapter
                addItemDecoration(CourseResourcesItemDecoration())
            }
        }
    }
}
