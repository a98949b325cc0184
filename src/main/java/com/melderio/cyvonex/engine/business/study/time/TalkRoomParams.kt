/*
 * Holds process-wide replay parameters, set by other code, that let the idle callback restart
 * study tracking when a screen's intent carries no tracking extras.
 */
package com.melderio.cyvonex.engine.business.study.time

import android.app.Activity

import com.melderio.cyvonex.engine.utils.VLog

object TalkRoomParams {
    const val TAG = "TalkRoomParams"
    var isReplay: Boolean = false
    var lessonSN: String? = null
    var studentId: String? = null
    var ocId: Long? = null
    /**
     * Always REPLAY, matching the replay-only case that needTrackTime accepts.
     */
    val resourceType: StudyResourceType = StudyResourceType.REPLAY

    /**
     * Compares the simple class name only, so an Activity with that name in any package also
     * matches.
     */
    private fun isTalkActivity(activity: Activity): Boolean {
        return activity.javaClass.simpleName == "VideoViewPlayActivity"
    }

    //直播不需要打点
    fun needTrackTime(activity: Activity): Boolean {
        // Returns true only when the screen matches, isReplay is set, and both lesson number and
        // student id are non-empty. When the screen and flag match but an id is missing, the gap
        // is logged and false is returned.
        VLog.i(TAG,"isReplay=" + isReplay + ",lessonSN=" + lessonSN + ", studentId=" + studentId + " ocId: $ocId")
        if (isTalkActivity(activity) && isReplay) {
            if (!lessonSN.isNullOrEmpty() && !studentId.isNullOrEmpty()) {
                return true
            } else {
                StudyTimeTrace.traceErrorLog(
                    "Track params error[needTrackTime]",
                    activity.javaClass.simpleName,
                    resourceType.type,
                    studentId,
                    lessonSN,
                    ocId
                )
            }
        }
        return false
    }

}
