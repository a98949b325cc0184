/*
 * Base fragment that turns a cancel-check result into a chain of dialogs, ending in one call to
 * the caller's submit callback. If consumeInventory is set, an alert is shown first. A reason
 * picker always follows. If autoBookingClass is set, a further prompt decides the auto-book flag.
 * Every dialog is shown on childFragmentManager, so it belongs to this fragment, and each one's
 * onShow logs a page view tagged "consume", "reasons" or "autobooking".
 */
package com.melderio.cyvonex.engine.schedule.ui

import com.melderio.cyvonex.engine.base.view.BaseFragment
import com.melderio.cyvonex.engine.course_detail.dialog.ClassCancelAlertDialogFragment
import com.melderio.cyvonex.engine.course_detail.dialog.ClassCancelReasonDialogFragment
import com.melderio.cyvonex.engine.course_detail.trace.ClassCancelTrace
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleBaseViewModel

/**
 * <pre>
 * 课程事件点击处理类
 * </pre>
 *
 */
abstract class ScheduleBaseFragment : BaseFragment() {

    /**
     * The third argument to submit is true when there is no auto-booking, or when the user taps
     * the prompt's cancel button (labelled with the auto-book stop string). It is false only on
     * that prompt's confirm button. For example, autoBookingClass=true plus the cancel button
     * gives submit(scheduleId, reasonId, true).
     */
    fun processScheduleCancelCheckResult(
        result: ScheduleBaseViewModel.ScheduleCancelUiState.CheckResult,
        submit: (id: Long, reasonId: Long, autoBook: Boolean) -> Unit
    ) {
        // The reason dialog is built up front, so both branches below show the same instance,
        // either at once or after the consume alert is confirmed.
        val reasonFragment = ClassCancelReasonDialogFragment(
            result.reasonList,
            onShow = { ClassCancelTrace.pvCancelScheduleDialog("reasons", result.scheduleId) },
            onConfirm = { reasonId ->
                if (result.autoBookingClass) {
                    ClassCancelAlertDialogFragment(
                        title = R.string.schedule_dialog_auto_book_title,
                        content = R.string.schedule_dialog_auto_book_content,
                        cancelText = R.string.schedule_dialog_auto_book_stop,
                        confirmText = R.string.schedule_dialog_auto_book_unstop,
                        onShow = {
                            ClassCancelTrace.pvCancelScheduleDialog(
                                "autobooking",
                                result.scheduleId
                            )
                        },
                        onCancel = { submit(result.scheduleId, reasonId, true) },
                        onConfirm = { submit(result.scheduleId, reasonId, false) },
                    ).show(
                        childFragmentManager,
                        "AutoBookClassDialogFragment"
                    )
                } else {
                    submit(result.scheduleId, reasonId, true)
                }
            }
        )
        // No onCancel callback is passed to the consume alert, so only its confirm button moves on
        // to the reason picker. The dialog tag records whether the reason picker came first or
        // second in the chain.
        if (result.consumeInventory) {
            ClassCancelAlertDialogFragment(
                onShow = {
                    ClassCancelTrace.pvCancelScheduleDialog(
                        "consume",
                        result.scheduleId
                    )
                },
                onCancel = null,
                onConfirm = {
                    reasonFragment.show(
                        childFragmentManager,
                        "SecondReasonDialogFragment"
                    )
                }
            ).show(childFragmentManager, "FirstAlertDialogFragment")
        } else {
            reasonFragment.show(childFragmentManager, "FirstReasonDialogFragment")
        }
    }
}
