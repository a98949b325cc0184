/*
 * Watches an Activity's window for user inactivity and pauses study-time tracking when the learner
 * goes idle. Every callback is logged and passed on unchanged to the Activity. Touches, window
 * attach and focus gain re-arm one delayed idle check on a main-looper Handler, while focus loss
 * and detach cancel it. When the check fires, the study timer is stopped and a reminder dialog is
 * shown. Its button dismisses the dialog and calls reStartTimer, which rebuilds the timer
 * arguments from the Activity's intent extras or, failing that, from TalkRoomParams. The Handler,
 * the pending runnable and the dialog reference are the state these paths share.
 */
package com.melderio.cyvonex.engine.business.study.time

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Each override returns the delegate's own result, so the Activity still handles every event as it
 * would alone; this class only adds logging and idle bookkeeping around those calls.
 */
@Instrumented
class StudyTimeWindowCallback(private val delegate: Activity) : Window.Callback {

    /**
     * Used as the page tag in every trace call and error log from this instance.
     */
    private val screenName = delegate.javaClass.simpleName
    /**
     * Bound to the main looper, so the idle runnable, and with it the dialog, always runs on the
     * UI thread.
     */
    private val _handler = Handler(Looper.getMainLooper())
    /**
     * Fires only after a whole idle period passes with no reset. It stops study-time counting
     * first, so no ticks are reported while the learner is away, then shows the reminder whose
     * button restarts the timer.
     */
    private val _idleCheckRunnable = Runnable {
        logD("showIdleDialog")
        StudyTimer.stopTimer()
        showIdleDialog {
            reStartTimer()
        }
    }
    /**
     * Kept so that a second idle fire while the dialog is still showing does not stack another
     * one, and so that detach can dismiss it; it is null before the first fire and after detach.
     */
    private var _idleDialog: Dialog? = null

    private fun logD(message: String) {
        StudyTimeTrace.tracePageWindow(screenName, message)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        logD("dispatchGenericMotionEvent event: $event")
        return delegate.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        logD("dispatchKeyEvent event: $event")
        return delegate.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        logD("dispatchKeyShortcutEvent event: $event")
        return delegate.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        logD("dispatchPopulateAccessibilityEvent event: $event")
        return delegate.dispatchPopulateAccessibilityEvent(event)
    }

    /**
     * Touch is the only input that counts as activity: each touch pushes the idle deadline a full
     * period past the last touch. Key, trackball and generic motion events never reset it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        logD("dispatchTouchEvent event: $event")
        resetTimer()
        return delegate.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        logD("dispatchTrackballEvent event: $event")
        return delegate.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        logD("onActionModeFinished")
        delegate.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        logD("onActionModeStarted")
        delegate.onActionModeStarted(mode)
    }

    /**
     * Arms the first idle check on attach, so a screen that is never touched still gets the
     * reminder after one idle period.
     */
    override fun onAttachedToWindow() {
        logD("onAttachedToWindow")
        resetTimer()
        delegate.onAttachedToWindow()
    }

    override fun onContentChanged() {
        logD("onContentChanged")
        delegate.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        logD("onCreatePanelMenu featureId: $featureId menu: $menu")
        return delegate.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        logD("onCreatePanelView featureId: $featureId")
        return delegate.onCreatePanelView(featureId)
    }

    /**
     * Cancels the pending check and dismisses any open dialog before the Activity's own handling,
     * so neither outlives the window. Clearing the reference lets a later showIdleDialog build a
     * new dialog.
     */
    override fun onDetachedFromWindow() {
        logD("onDetachedFromWindow")
        _handler.removeCallbacks(_idleCheckRunnable)
        _idleDialog?.dismiss()
        _idleDialog = null
        delegate.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        logD("onMenuItemSelected featureId: $featureId menu: $item")
        return delegate.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        logD("onMenuOpened featureId: $featureId menu: $menu")
        return delegate.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        logD("onPanelClosed featureId: $featureId menu: $menu")
        delegate.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        logD("onPreparePanel featureId: $featureId view: $view menu: $menu")
        return delegate.onPreparePanel(featureId, view, menu)
    }

    override fun onSearchRequested(): Boolean {
        logD("onSearchRequested")
        return delegate.onSearchRequested()
    }

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        logD("onWindowAttributesChanged")
        delegate.onWindowAttributesChanged(params)
    }

    /**
     * Focus gain restarts the countdown from zero, such as when focus returns to this window after
     * a dialog closes. Focus loss only cancels it, so time spent behind another window never
     * triggers the reminder; neither branch touches the study timer itself.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        logD("onWindowFocusChanged $hasFocus")
        if (hasFocus) {
            resetTimer()
        } else {
            _handler.removeCallbacks(_idleCheckRunnable)
        }
        delegate.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        logD("onWindowStartingActionMode callback: $callback")
        return delegate.onWindowStartingActionMode(callback)
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        logD("onSearchRequested searchEvent: $searchEvent")
        return delegate.onSearchRequested(searchEvent)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        logD("onWindowStartingActionMode callback: $callback type: $type")
        return delegate.onWindowStartingActionMode(callback, type)
    }

    /**
     * Tries the intent extras first; they are used when the track flag is true and the type,
     * student id and lesson number are all non-empty. Otherwise TalkRoomParams decides. If neither
     * source qualifies, or the intent is null, nothing starts and the timer stays stopped.
     */
    fun reStartTimer() {
        val intent = delegate.intent ?: return
        val trackTime = intent.getBooleanExtra(StudyTimer.KEY_TRACK_TIME, false)
        val resourceType = intent.getStringExtra(StudyTimer.KEY_TRACK_TIME_TYPE)
        val studentId = intent.getStringExtra(StudyTimer.KEY_TRACK_TIME_SID)
        val lessonSN = intent.getStringExtra(StudyTimer.KEY_TRACK_TIME_SN)
        // A missing OC id extra becomes 0L rather than null on this path.
        val ocId = intent.getLongExtra(StudyTimer.KEY_TRACK_TIME_OC_ID, 0L)
        logD("reStartTimer trackTime: $trackTime resourceType: $resourceType studentId: $studentId lessonSN: $lessonSN ocId: $ocId")
        if (trackTime && !resourceType.isNullOrEmpty() && !studentId.isNullOrEmpty() && !lessonSN.isNullOrEmpty()) {
            // valueOf needs the extra to be the exact name of a StudyResourceType constant; any
            // other non-empty string throws IllegalArgumentException here.
            StudyTimer.startTimer(
                delegate,
                StudyResourceType.valueOf(resourceType),
                studentId,
                lessonSN,
                ocId
            )
        } else if (TalkRoomParams.needTrackTime(delegate)) {
            // Copied into locals because properties of TalkRoomParams are mutable, so they cannot
            // be smart-cast; this way the values checked are the values passed.
            val talkStudentId = TalkRoomParams.studentId
            val talkLessonSN = TalkRoomParams.lessonSN
            if (!talkStudentId.isNullOrEmpty() && !talkLessonSN.isNullOrEmpty()) {
                StudyTimer.startTimer(
                    delegate,
                    TalkRoomParams.resourceType,
                    talkStudentId,
                    talkLessonSN,
                    TalkRoomParams.ocId
                )
            } else {
                // Reached only when the values read here are empty even though needTrackTime has
                // just accepted them; the same values are logged instead of starting the timer.
                StudyTimeTrace.traceErrorLog(
                    "Track params error[reStartTimer]",
                    screenName,
                    TalkRoomParams.resourceType.type,
                    talkStudentId,
                    talkLessonSN,
                    TalkRoomParams.ocId
                )
            }
        }
    }

    /**
     * Removing before posting keeps at most one pending check. A burst of touches therefore moves
     * the deadline forward instead of queuing several dialogs.
     */
    private fun resetTimer() {
        // Debug builds wait 1*3*60*1000 = 180000 ms (3 minutes), others 15*60*1000 = 900000 ms (15
        // minutes).
        val delayMillis = if (AppHelper.isDebug()) TEST_MAX_IDLE_TIME else MAX_IDLE_TIME
        logD("resetIdleTimer delayMillis:$delayMillis")
        _handler.removeCallbacks(_idleCheckRunnable)
        _handler.postDelayed(_idleCheckRunnable, delayMillis)
    }

    /**
     * Does nothing while an earlier dialog is still showing. The layout depends on device class,
     * but both branches hide the extra buttons, set the same title, body and button text, and wire
     * the same click handling.
     */
    private fun showIdleDialog(onAction: () -> Unit) {
        val isShowDialog = _idleDialog?.isShowing == true
        if (isShowDialog) {
            return
        }
        // Each call builds a fresh Dialog and replaces the reference, so a dismissed earlier
        // dialog is simply dropped.
        _idleDialog = Dialog(delegate, R.style.CommonDialogTheme)
        var dialogView: View
        val resources = delegate.resources
        // Phones get the common base dialog layout and other devices the balloon layout; the view
        // ids differ, so each branch looks up its own.
        if (DeviceUtil.isPhone(delegate)) {
            dialogView = XMLParseInstrumentation.inflate(delegate, R.layout.common_base_dialog, null)
            val btnLeft = dialogView.findViewById<TextView>(R.id.dialog_left_btn)

            dialogView.findViewById<View>(R.id.dialog_right_btn).visibility = View.GONE
            dialogView.findViewById<View>(R.id.dialog_close).visibility = View.GONE

            dialogView.findViewById<TextView>(R.id.dialog_title).text =
                resources.getString(R.string.dialog_warm_reminder)
            dialogView.findViewById<TextView>(R.id.dialog_common_desc).text =
                resources.getString(R.string.vkg_idle_dialog_text)
            btnLeft?.text = resources.getString(R.string.vkg_idle_dialog_containue)
            CommonBtnUtils.setDialogMajorBtn(delegate, btnLeft, 17)
            // Dismisses before running onAction, so the timer restarts with the dialog already
            // closed. The dismissed dialog stays referenced; it is the isShowing check, not a null
            // check, that lets the next idle fire build a new one.
            btnLeft?.setOnClickListener {
                StudyTimeTrace.pageClickStudyTimeoutButton(screenName, "Continue")
                _idleDialog?.dismiss()
                onAction.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            dialogView = XMLParseInstrumentation.inflate(delegate, R.layout.common_dialog_balloon_layout, null)
            dialogView.findViewById<TextView>(R.id.tv_title).text =
                resources.getString(R.string.dialog_warm_reminder)
            dialogView.findViewById<TextView>(R.id.tv_content).text =
                resources.getString(R.string.vkg_idle_dialog_text)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.btn_confirm)
            btnConfirm.text = resources.getString(R.string.vkg_idle_dialog_containue)

            dialogView.findViewById<View>(R.id.btn_cancel).visibility = View.GONE
            CommonBtnUtils.setDialogMajorBtn(delegate, btnConfirm, 17)
            btnConfirm.setOnClickListener {
                StudyTimeTrace.pageClickStudyTimeoutButton(screenName, "Continue")
                _idleDialog?.dismiss()
                onAction.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // Copied to a local so the apply block works on one stable instance.
        val idleDialog = _idleDialog
        idleDialog?.apply {
            // Back and outside touches cannot close it, so the button is the only way out, and
            // that is the path that restarts the timer.
            setCancelable(false)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(dialogView)
            // The return leaves showIdleDialog with the dialog built but not shown; isShowing
            // stays false, so the next idle fire tries again.
            if (window == null) {
                return
            }
            // If show throws, the failure is logged with the intent's tracking extras, and the
            // timer stays stopped because onAction never runs.
            try {
                show()
                StudyTimeTrace.pageShowStudyTimeout(screenName)
            } catch (e: Exception) {
                val intent = delegate.intent
                StudyTimeTrace.traceErrorLog(
                    e.localizedMessage,
                    screenName,
                    intent?.getStringExtra(StudyTimer.KEY_TRACK_TIME_TYPE),
                    intent?.getStringExtra(StudyTimer.KEY_TRACK_TIME_SID),
                    intent?.getStringExtra(StudyTimer.KEY_TRACK_TIME_SN),
                    intent?.getLongExtra(StudyTimer.KEY_TRACK_TIME_OC_ID, 0L),
                )
            }
        }
    }

    /**
     * Both idle times are in milliseconds and go straight to postDelayed.
     */
    companion object {
        private const val DEBUG = false
        private const val TAG = "StudyTimeWindowCallback"
        const val MAX_IDLE_TIME = 15 * 60 * 1000L // 15分钟
        const val TEST_MAX_IDLE_TIME = 1 * 3 * 60 * 1000L // 3分钟
    }
}
