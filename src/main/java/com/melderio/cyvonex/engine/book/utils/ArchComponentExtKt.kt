/*
 * Builds a booking-page URL from a CMS template chosen by course type and sequence type, fills in
 * its placeholders, and opens it through the router's browser route with a back button. Also
 * offers a LiveData observe helper bound to the owner's lifecycle.
 */
@file:JvmName("ArchComponentExtKt")

package com.melderio.cyvonex.engine.book.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.utils.VLog
import router.RouteNavigator

/**
 * 跳转预约页面
 */
fun Fragment.navigationToBookPage(
    course: CourseCardDetailBean.Data.CoursePackageMobileListDTO,
    studentId: String
) {
    try {
        if (context == null) {
            VLog.e(BookConstant.LOG_TAG, "content is null.")
            return
        }
        // courseType starts as TRIAL and switches to MAJOR only in the else branch, so
        // {courseType} matches the template that was picked.
        var courseType = BookConstant.TRAIL_COURSE
        // Compares without regard to case, so "trial" also selects the trial template.
        var url = if (course.courseType.equals(BookConstant.TRAIL_COURSE, true)) {
            CMSContentHelper.getInstance().bookTrialClass
        } else {
            courseType = BookConstant.MAJOR_COURSE
            CMSContentHelper.getInstance().bookMajorClass
        }

        // 无序课
        val sequenceType = course.sequenceType
        // Sequence type 2 replaces the template whatever the trial or major choice was, but
        // courseType keeps its earlier value.
        if (sequenceType != null && sequenceType == 2) {
            url = CMSContentHelper.getInstance().bookUnorderedClass
        }
        // A null or empty template is logged and returns without navigating.
        if (url.isNullOrEmpty()) {
            VLog.e(BookConstant.LOG_TAG, "navigationToBookPage error, url is empty")
            return
        }
        // replace swaps every match. For example, "...?id={courseid}&s={studentid}" with courseId
        // 12 and studentId "7" becomes "...?id=12&s=7".
        if (url.contains("{courseid}")) {
            url = url.replace("{courseid}", course.courseId.toString())
        }
        if (url.contains("{studentid}")) {
            url = url.replace("{studentid}", studentId)
        }

        // 增加 courseType（TRIAL：体验课；MAJOR：单位课）
        if (url.contains("{courseType}")) {
            url = url.replace("{courseType}", courseType)
        }

        VLog.d(BookConstant.LOG_TAG, "navigationToBookPage url: $url")
        RouteNavigator.getInstance().build("/app/browser").withString("url", url)
            .withBoolean("needBack", true).navigation(context) // 返回按钮处理
    } catch (e: Exception) {
        // Every exception is only logged, so the caller gets no sign that navigation failed.
        VLog.e(BookConstant.LOG_TAG, "navigationToBookPage exception" + e.message)
    }

}


/**
 * 观察 liveData，仅对非空值调用 action
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (t: T) -> Unit) {
    // Null emissions are dropped, so action never receives null.
    liveData.observe(this@observe, {
        it?.let {
            action.invoke(it)
        }
    })

}
