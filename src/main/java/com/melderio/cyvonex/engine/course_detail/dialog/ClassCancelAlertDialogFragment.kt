/*
 * Shows an alert whose title, body and button labels come from string resource ids passed to the
 * constructor, with optional callbacks for show, cancel and confirm. onCreateDialog hooks the show
 * callback, onCreateView inflates the binding and onViewCreated fills the texts and click
 * handlers. onStart then sizes and styles the window. Most lifecycle overrides are wrapped in
 * ActivityInfo start/end calls, and several also report to FragmentTrackHelper.
 */
package com.melderio.cyvonex.engine.course_detail.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.databinding.CourseDetailDialogCancelCourseBinding
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.openrum.sdk.agent.engine.external.ActivityInfo
import com.openrum.sdk.agent.engine.external.Instrumented
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Non-cancelable alert dialog with a title, content, cancel and confirm button.
 */
@Instrumented
class ClassCancelAlertDialogFragment constructor(
    private val title: Int = R.string.schedule_dialog_cancel_course_title,
    private val content: Int = R.string.schedule_dialog_cancel_course_content,
    private val cancelText: Int = R.string.config_VKAlert_Cancel,
    private val confirmText: Int = R.string.config_VKAlert_OK,
    private val onShow: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: (() -> Unit)? = null,
) : DialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is inflated.
     */
    private lateinit var binding: CourseDetailDialogCancelCourseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        // Back press and outside taps no longer dismiss the dialog, so it closes through a button
        // or a dismiss call from code.
        isCancelable = false
        ActivityInfo.endCreateFragment(activity, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs onShow each time the dialog window is shown; a null callback is skipped.
        dialog.setOnShowListener { onShow?.invoke() }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ActivityInfo.startTraceFragment(ClassCancelAlertDialogFragment::class.java.name)
        // Passes false for attach because the DialogFragment puts the returned root view into the
        // dialog itself.
        binding = CourseDetailDialogCancelCourseBinding.inflate(inflater, container, false)
        val returnView: View = binding.root
        ActivityInfo.endTraceFragment(ClassCancelAlertDialogFragment::class.java.name)
        return returnView
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        ActivityInfo.startOnHiddenChanged(activity, this, hidden)
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        ActivityInfo.endOnHiddenChanged(activity, this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
        ActivityInfo.endOnResumeFragment(activity, this)
    }

    override fun onStart() {
        ActivityInfo.startOnStartFragment(activity, this)
        super.onStart()
        // Done in onStart because the dialog window exists by then; if the dialog or its window is
        // null, nothing is resized.
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val paddingH = resources.getDimensionPixelSize(R.dimen.config_dp40)
            // Replaces the full width with the screen width minus the config_dp40 dimension. For
            // example, a 1080 px screen with that dimension at 120 px gives a 960 px wide dialog.
            // Height stays wrap-content.
            attributes = attributes.apply {
                width = DisplayUtil.getScreenWidth(requireContext()) - paddingH
            }
            // The rounded white shape replaces the default window background.
            setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.common_shape_solid_white_r16)
            )
        }
        ActivityInfo.endOnStartFragment(activity, this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The constructor values are resource ids, so setText(Int) resolves them to strings in the
        // current locale.
        binding.tvDialogTitle.setText(title)
        binding.tvDialogContent.setText(content)
        binding.btnDialogCancel.setText(cancelText)
        binding.btnDialogConfirm.setText(confirmText)
        // The callback runs before dismiss, then the click is reported for tracking; the confirm
        // button keeps the same order.
        binding.btnDialogCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnDialogConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Reports the created view to the tracking helper once both click handlers are in place.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Only brackets the framework call with tracing and visibility tracking; the visibility
        // logic itself is left to the superclass.
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }
}
