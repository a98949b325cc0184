/*
 * Reports study time at a steady interval. startTimer subscribes an RxJava interval that calls
 * StudyTimeReport.report with the same arguments on each tick, and stopTimer disposes it. Only one
 * timer runs per process, because the single disposable is replaced on each start. The KEY_
 * constants name the intent extras that StudyTimeWindowCallback reads when it restarts the timer.
 */
package com.melderio.cyvonex.engine.business.study.time

import android.content.Context

import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

object StudyTimer {

    private const val TAG = "StudyTimer"
    const val KEY_TRACK_TIME = "_isTrackTime"
    const val KEY_TRACK_TIME_TYPE = "_trackTimeType"
    const val KEY_TRACK_TIME_SID = "_trackTimeSid"
    const val KEY_TRACK_TIME_SN = "_trackTimeSN"
    const val KEY_TRACK_TIME_OC_ID = "_trackTimeOCID"
    private const val INTERVAL_TIME = 60L
    private const val INTERVAL_TIME_DEBUG = 10L

    private var _disposable: Disposable? = null

    /**
     * Any running subscription is disposed first, so calling this twice never doubles the reports.
     * Ticks come every 60 s, or every 10 s in debug builds, with the first tick one full interval
     * after start; at 60 s, 5 minutes of study give 5 reports. By default the interval runs on
     * RxJava's computation scheduler, not the main thread.
     */
    fun startTimer(
        context: Context,
        resourceType: StudyResourceType,
        studentId: String,
        lessonSN: String,
        ocId: Long?
    ) {
        _disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        VLog.d(TAG, "startTimer $resourceType")
        StudyTimeTrace.traceTimer("start", resourceType.type, studentId, lessonSN, ocId)
        val interval = if (AppHelper.isDebug()) INTERVAL_TIME_DEBUG else INTERVAL_TIME
        _disposable = Observable.interval(interval, interval, TimeUnit.SECONDS)
            .subscribe({
                VLog.d(TAG, "interval time up")
                StudyTimeTrace.traceTimer("tick", resourceType.type, studentId, lessonSN, ocId)
                StudyTimeReport.report(
                    context,
                    resourceType,
                    studentId,
                    lessonSN,
                    ocId
                )
            }) {
                VLog.e(TAG, "interval error ${it.stackTraceToString()}")
            }
    }

    /**
     * Disposing keeps the reference, which is why startTimer checks isDisposed before disposing
     * again.
     */
    fun stopTimer() {
        VLog.d(TAG, "stopTimer")
        StudyTimeTrace.traceTimer("stop")
        _disposable?.dispose()
    }
}
