package com.melderio.cyvonex.engine.course_detail.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melderio.cyvonex.engine.commonui.utils.Toasty
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.adapter.ClassCancelReasonAdapter
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.databinding.CourseDetailDialogCancelCourseReasonBinding
import com.melderio.cyvonex.engine.utils.DisplayUtil

/**
 * Shows the cancel reasons. onShow runs each time the dialog window is shown; onConfirm gets the
 * picked reason id. Built again by the fragment manager (after a turn of the screen), it has no
 * reasons or callbacks and closes itself; the screen's cancel state shows a new one.
 */
class ClassCancelReasonDialogFragment(
    private val data: List<CancelClassReason> = emptyList(),
    private val onShow: () -> Unit = {},
    private val onConfirm: (reasonId: Long) -> Unit = {},
) : DialogFragment() {

    private lateinit var binding: CourseDetailDialogCancelCourseReasonBinding
    private val adapter = ClassCancelReasonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close it, so only the cancel and confirm buttons
        // dismiss it, or a restore (see above).
        isCancelable = false
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            onShow.invoke()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CourseDetailDialogCancelCourseReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val dp40Margins = resources.getDimensionPixelSize(R.dimen.config_dp40)
            attributes = attributes.apply {
                // Width is the screen width minus config_dp40. For example, 1080px minus 40dp at
                // 3x density (120px) gives 960px.
                width = DisplayUtil.getScreenWidth(requireContext()) - dp40Margins
            }
            setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.common_shape_solid_white_r16)
            )
        }
        // Runs on every onStart, so the same list is submitted again each time the dialog comes
        // back to the foreground.
        adapter.submitList(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnDialogCancel.setOnClickListener {
            dismiss()
        }
        binding.btnDialogConfirm.setOnClickListener {
            val reasonId = adapter.selectedReasonId
            // With no reason picked, a toast is shown and the dialog stays open.
            if (reasonId == null) {
                Toasty.normal(
                    requireContext(),
                    R.string.schedule_dialog_cancel_course_empty_reason
                ).show()
            } else {
                // The dialog is dismissed before onConfirm runs, so the callback never sees it
                // still on screen.
                dismiss()
                onConfirm.invoke(reasonId)
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }
}
