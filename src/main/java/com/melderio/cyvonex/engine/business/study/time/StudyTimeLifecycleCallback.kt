/*
 * Watches every activity in the application and starts or stops a study timer for pages flagged
 * for time tracking. A page qualifies either through the intent extra _isTrackTime or through
 * TalkRoomParams.needTrackTime, and intent extras also carry the resource type, student id, lesson
 * serial and ocId. Each callback reads these values and records them with StudyTimeTrace, then
 * acts on them: creation installs a window callback, resume starts StudyTimer, pause stops it, and
 * destruction clears the shared TalkRoomParams fields. For a tracked page the timer runs from its
 * resume to its next pause.
 */
package com.melderio.cyvonex.engine.business.study.time

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.melderio.cyvonex.engine.utils.VLog

/**
 * Study time lifecycle callback
 */
class StudyTimeLifecycleCallback: Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "StudyTimeLifecycle"
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        VLog.d(TAG, "onActivityCreated activity: $activity")
        // An activity without an intent is neither traced nor tracked, and the same early return
        // appears in every callback.
        val intent = activity.intent ?: return
        val trackTime = intent.getBooleanExtra("_isTrackTime", false)
        val isTalk = TalkRoomParams.needTrackTime(activity)
        // Talk-room pages are tracked even when the intent lacks the _isTrackTime flag.
        val needTrackTime = trackTime || isTalk
        val resourceType = intent.getStringExtra("_trackTimeType")
        val studentId = intent.getStringExtra("_trackTimeSid")
        val lessonSN = intent.getStringExtra("_trackTimeSN")
        // A missing ocId extra reads as 0L.
        val ocId = intent.getLongExtra("_trackTimeOCID", 0L)
        StudyTimeTrace.tracePageLifecycle(activity.localClassName,
            "onActivityCreated", trackTime, isTalk, resourceType, studentId, lessonSN, ocId)
        if (needTrackTime) {
            // Only tracked pages get StudyTimeWindowCallback as their window callback; untracked
            // pages keep their own.
            activity.window.callback = StudyTimeWindowCallback(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        VLog.d(TAG, "onActivityDestroyed activity: $activity")
        val intent = activity.intent ?: return
        val trackTime = intent.getBooleanExtra("_isTrackTime", false)
        val isTalk = TalkRoomParams.needTrackTime(activity)
        val resourceType = intent.getStringExtra("_trackTimeType")
        val studentId = intent.getStringExtra("_trackTimeSid")
        val lessonSN = intent.getStringExtra("_trackTimeSN")
        val ocId = intent.getLongExtra("_trackTimeOCID", 0L)
        VLog.d(TAG, "onActivityDestroyed trackTime: $trackTime")
        StudyTimeTrace.tracePageLifecycle(activity.localClassName,
            "onActivityDestroyed", trackTime, isTalk, resourceType, studentId, lessonSN, ocId)
        // Clears the talk-room state shared through TalkRoomParams when a talk page is destroyed
        // and resets isReplay to false. A later talk page's resume then finds studentId and
        // lessonSN null, so it logs a parameter error instead of timing with this lesson's values.
        if (isTalk) {
            TalkRoomParams.isReplay = false
            TalkRoomParams.lessonSN = null
            TalkRoomParams.studentId = null
            TalkRoomParams.ocId = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        VLog.d(TAG, "onActivityPaused activity: $activity")
        val intent = activity.intent ?: return
        val trackTime = intent.getBooleanExtra("_isTrackTime", false)
        val isTalk = TalkRoomParams.needTrackTime(activity)
        val resourceType = intent.getStringExtra("_trackTimeType")
        val studentId = intent.getStringExtra("_trackTimeSid")
        val lessonSN = intent.getStringExtra("_trackTimeSN")
        val ocId = intent.getLongExtra("_trackTimeOCID", 0L)
        VLog.d(TAG, "onActivityPaused trackTime: $trackTime")
        StudyTimeTrace.tracePageLifecycle(activity.localClassName,
            "onActivityPaused", trackTime, isTalk, resourceType, studentId, lessonSN, ocId)
        // Stops the timer on pause for both intent-flagged and talk-room pages, pairing with the
        // start in onActivityResumed.
        if (trackTime || TalkRoomParams.needTrackTime(activity)) {
            StudyTimer.stopTimer()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        VLog.d(TAG, "onActivityResumed activity: $activity")
        val intent = activity.intent ?: return
        val trackTime = intent.getBooleanExtra("_isTrackTime", false)
        val isTalk = TalkRoomParams.needTrackTime(activity)
        val resourceType = intent.getStringExtra("_trackTimeType")
        val studentId = intent.getStringExtra("_trackTimeSid")
        val lessonSN = intent.getStringExtra("_trackTimeSN")
        val ocId = intent.getLongExtra("_trackTimeOCID", 0L)
        VLog.d(TAG, "onActivityResumed trackTime: $trackTime isTalk: $isTalk resourceType: $resourceType studentId: $studentId ocId: $ocId")
        StudyTimeTrace.tracePageLifecycle(activity.localClassName,
            "onActivityResumed", trackTime, isTalk, resourceType, studentId, lessonSN, ocId)
        // The intent flag takes precedence: when _isTrackTime is set, the timer uses the intent's
        // values even on a talk-room page. TalkRoomParams is consulted only when the flag is not
        // set.
        if (trackTime) {
            // All three string extras must be non-empty. If any is null or empty, the error is
            // traced and no timer starts, while ocId may stay at its 0L default.
            if (resourceType.isNullOrEmpty() || studentId.isNullOrEmpty() || lessonSN.isNullOrEmpty()) {
                StudyTimeTrace.traceErrorLog("Track params error[inTrackTime]",
                    activity.javaClass.simpleName, resourceType, studentId, lessonSN, ocId)
                return
            }
            // valueOf needs the _trackTimeType extra to match a StudyResourceType constant name
            // exactly, for example COURSE_WARE; any other text throws IllegalArgumentException.
            StudyTimer.startTimer(
                activity,
                StudyResourceType.valueOf(resourceType),
                studentId,
                lessonSN,
                ocId
            )
        } else if (isTalk) {
            // Talk-room pages take their student, lesson and resource type from the shared
            // TalkRoomParams rather than from the intent.
            val talkStudentId = TalkRoomParams.studentId
            if (talkStudentId.isNullOrEmpty() || TalkRoomParams.lessonSN.isNullOrEmpty()) {
                StudyTimeTrace.traceErrorLog("Track params error[inTalk]",
                    activity.javaClass.simpleName, resourceType, studentId, lessonSN, ocId)
                return
            }
            // The !! assertions rely on the check above, which returns when either value is null
            // or empty.
            StudyTimer.startTimer(activity,
                TalkRoomParams.resourceType,
                TalkRoomParams.studentId!!,
                TalkRoomParams.lessonSN!!,
                TalkRoomParams.ocId)
        }
    }

    /**
     * Save-state, start and stop only log and trace; they never start or stop the timer.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        VLog.d(TAG, "onActivitySaveInstanceState activity: $activity")
        val intent = activity.intent ?: return
        val trackTime = intent.getBooleanExtra("_isTrackTime", false)
        val isTalk = TalkRoomParams.needTrackTime(activity)
        val resourceType = intent.getStringExtra("_trackTimeType")
        val studentId = intent.getStringExtra("_trackTimeSid")
        val lessonSN = intent.getStringExtra("_trackTimeSN")
        val ocId = intent.getLongExtra("_trackTimeOCID", 0L)
        VLog.d(TAG, "onActivitySaveInstanceState trackTime: $trackTime")
        StudyTimeTrace.tracePageLifecycle(activity.localClassName,
            "onActivitySaveInstanceState", trackTime, isTalk, resourceType, studentId, lessonSN, ocId)
    }

    override fun onActivityStarted(activity: Activity) {
        VLog.d(TAG, "onActivityStarted activity: $activity")
        val intent = activity.intent ?: return
        val trackTime = intent.getBooleanExtra("_isTrackTime", false)
        val isTalk = TalkRoomParams.needTrackTime(activity)
        val resourceType = intent.getStringExtra("_trackTimeType")
        val studentId = intent.getStringExtra("_trackTimeSid")
        val lessonSN = intent.getStringExtra("_trackTimeSN")
        val ocId = intent.getLongExtra("_trackTimeOCID", 0L)
        StudyTimeTrace.tracePageLifecycle(activity.localClassName,
            "onActivityStarted", trackTime, isTalk, resourceType, studentId, lessonSN, ocId)
    }

    override fun onActivityStopped(activity: Activity) {
        VLog.d(TAG, "onActivityStopped activity: $activity")
        val intent = activity.intent ?: return
        val trackTime = intent.getBooleanExtra("_isTrackTime", false)
        val isTalk = TalkRoomParams.needTrackTime(activity)
        val resourceType = intent.getStringExtra("_trackTimeType")
        val studentId = intent.getStringExtra("_trackTimeSid")
        val lessonSN = intent.getStringExtra("_trackTimeSN")
        val ocId = intent.getLongExtra("_trackTimeOCID", 0L)
        VLog.d(TAG, "onActivityStopped trackTime: $trackTime")
        StudyTimeTrace.tracePageLifecycle(activity.localClassName,
            "onActivityStopped", trackTime, isTalk, resourceType, studentId, lessonSN, ocId)
    }
}
