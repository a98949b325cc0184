/*
 * Shows a bottom-sheet dialog where the user picks a student, a course type and a course status,
 * then hands the combined choice to the activity-scoped ScheduleListViewModel. The three tabs
 * share one RecyclerView, and the view model's current tab decides which adapter is attached and
 * whose load state drives the loading, error and empty views. Each list's UiState is collected
 * separately, so an adapter is filled even while its tab is hidden. On its first successful load,
 * each adapter's selection is seeded from the query the view model already holds. Submit reads the
 * three selections into a FinishedListQueryFilter; reset only clears them.
 */
package com.melderio.cyvonex.engine.schedule.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleFragmentDialogFilterBinding
import com.melderio.cyvonex.engine.schedule.trace.ScheduleTrace
import com.melderio.cyvonex.engine.schedule.ui.adapter.FilterSheetCourseStatusAdapter
import com.melderio.cyvonex.engine.schedule.ui.adapter.FilterSheetCourseTypeAdapter
import com.melderio.cyvonex.engine.schedule.ui.adapter.FilterSheetStudentAdapter
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.FilterTab
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.FinishedListQueryFilter
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.utils.VLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.openrum.sdk.agent.engine.external.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 筛选 BottomSheetDialogFragment
 *
 */
@Instrumented
@AndroidEntryPoint
class FilterBottomSheetDialogFragment: Hilt_FilterBottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Log tag used by every collector in onViewCreated.
         */
        const val TAG = "FilterBottomSheetDialogFragment"
    }

    /**
     * Assigned in onCreateView; updateUI, the collectors and onClick all read it, so none of them
     * may run before the view is inflated.
     */
    private lateinit var binding: VkgScheduleFragmentDialogFilterBinding
    /**
     * Scoped to the host activity, so the current tab, the three list states and the submitted
     * query are shared with the activity and outlive this dialog.
     */
    private val viewModel by activityViewModels<ScheduleListViewModel>()

    /**
     * The adapters live as long as the fragment, not the view. A tab switch only swaps which
     * adapter the RecyclerView shows, so selections made on one tab survive moving to another.
     */
    private val studentAdapter = FilterSheetStudentAdapter()
    private val courseTypeAdapter = FilterSheetCourseTypeAdapter()
    private val courseStatusAdapter = FilterSheetCourseStatusAdapter()

    /**
     * One-shot flags. Only the first Success of each list copies the selection from the view
     * model's query into the adapter. Later Successes only resubmit data, so they do not overwrite
     * what the user has picked since. They are instance fields and stay false if the view is
     * recreated.
     */
    private var isFirstStudent = true
    private var isFirstCourseType = true
    private var isFirstCourseStatus = true

    /**
     * Whatever the adapters currently report goes into the filter, including the cleared values
     * that reset leaves behind.
     */
    private fun getFilterQuery(): FinishedListQueryFilter {
        val studentId = studentAdapter.selectedStudentId
        val cardCode = courseTypeAdapter.selectedCardCode
        val courseId = courseTypeAdapter.selectedCourseId
        val status = courseStatusAdapter.selectedStatus
        return FinishedListQueryFilter(studentId = studentId, cardCode = cardCode,
            courseId = courseId, classState = status)
    }

    /**
     * 根据状态更新 UI
     */
    private fun <T: Any> updateUI(
        state: UiState<T>,
        doRetry: () -> Unit,
        doSuccess: T.() -> Unit
    ) {
        // Exactly one of loadingView, errorView and recyclerView ends up visible. errorView does
        // double duty: with a retry button for Error, and without one for Empty.
        when (state) {
            is UiState.Loading -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            }
            is UiState.Success -> {
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // The success data becomes the receiver of doSuccess, so callers write
                // handleSuccessX(this).
                state.data.doSuccess()
            }
            is UiState.Error -> {
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.errorView.showLoadError().setTipsText(R.string.common_exception_state_load_fail).
                    setConfirmBtnListener {
                        // Retry only asks the view model to reload. The new state arrives through
                        // the matching collector, not through this call.
                        doRetry.invoke()
                    }
            }
            is UiState.Empty -> {
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                // The confirm button is hidden, so an empty list offers no retry.
                binding.errorView.showEmpty().setTipsText(R.string.common_exception_state_empty).setConfirmVisibility(View.GONE)
            }
        }
    }

    /**
     * 更新课程状态列表
     */
    private fun handleSuccessCourseStatus(data: List<CourseStatusLabel>) {
        // Wraps the whole label list as a single element, so this adapter receives a one-element
        // list. The other two adapters receive their data directly.
        val list = listOf(data)
        courseStatusAdapter.submitList(list)
        if (isFirstCourseStatus) {
            // The safe cast gives null when the held query is absent or of another type, and that
            // null takes the else branch.
            val currentFilter = (viewModel.finishedListQuery.value) as? FinishedListQueryFilter
            if (currentFilter != null) {
                courseStatusAdapter.selectItem(currentFilter.classState)
            } else {
                // An empty string stands for no status selection, the same value reset uses. The
                // student and course-type handlers have no such fallback and leave the adapter's
                // own default.
                courseStatusAdapter.selectItem("")
            }
            isFirstCourseStatus = false
        }
    }

    /**
     * 更新课程类型列表
     */
    private fun handleSuccessCourseType(data: List<CourseTypeTree>) {
        courseTypeAdapter.submitList(data)
        if (isFirstCourseType) {
            val currentFilter = (viewModel.finishedListQuery.value) as? FinishedListQueryFilter
            if (currentFilter != null) {
                // Card code and course id are restored together as one selection in the
                // course-type adapter.
                courseTypeAdapter.selectItem(currentFilter.cardCode, currentFilter.courseId)
            }
            isFirstCourseType = false
        }
    }

    /**
     * 更新学员列表
     */
    private fun handleSuccessStudents(data: List<ScheduleStudent>) {
        studentAdapter.submitList(data)
        if (isFirstStudent) {
            val currentFilter = (viewModel.finishedListQuery.value) as? FinishedListQueryFilter
            if (currentFilter != null) {
                studentAdapter.selectItem(currentFilter.studentId)
            }
            isFirstStudent = false
        }
    }

    /**
     * 切换 Tab 页面
     */
    private fun switchTab(tab: FilterTab) {
        // 页面访问埋点
        ScheduleTrace.pvScheduleFilterPopup(tab.name.lowercase())
        // Changing the tab in the view model is what triggers the filterCurrentTab collector,
        // which swaps the adapter and the visible state.
        viewModel.setFilterCurrentTab(tab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.VKGSchedule_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the root view itself.
        binding = VkgScheduleFragmentDialogFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * In onStart the dialog window exists, so the sheet container can be found. If the dialog or
     * sheet is missing, nothing changes.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels
                // Sheet height is the screen height minus 100dp. For example, a 2400px screen at
                // density 3 gives 2400 - 300 = 2100px.
                val topHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics
                ).toInt()
                val behavior = BottomSheetBehavior.from(sheet)
                // peekHeight and the layout height are both set to the same value and the state is
                // EXPANDED, so the sheet opens fully, leaving the top 100dp uncovered.
                behavior.peekHeight = screenHeight - topHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.layoutParams.height = screenHeight - topHeight
                // Needed so the changed layoutParams height takes effect.
                sheet.requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFilterDismiss.setOnClickListener {
            // Closes without submitting. Selections made since the last submit are not applied.
            dismiss()
        }
        binding.tabStudents.setOnClickListener(this)
        binding.tabCourseType.setOnClickListener(this)
        binding.tabCourseStatus.setOnClickListener(this)
        binding.btnFilterReset.setOnClickListener(this)
        binding.btnFilterSubmit.setOnClickListener(this)

        // One vertical list serves all three tabs; the adapter is swapped per tab.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Every time the view is created, the dialog starts on the students tab and logs its page
        // view, whatever tab the shared view model held before.
        switchTab(FilterTab.STUDENTS)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest reacts to each tab change by marking the tabs, attaching that
                // tab's adapter and applying the tab's current UiState right away, without waiting
                // for that list to emit again.
                viewModel.filterCurrentTab.collectLatest { value ->
                    VLog.d(TAG, "collect filterCurrentTab value: $value")
                    when (value) {
                        FilterTab.STUDENTS -> {
                            binding.tabStudents.isSelected = true
                            binding.tabCourseType.isSelected = false
                            binding.tabCourseStatus.isSelected = false
                            binding.recyclerView.adapter = studentAdapter
                            updateUI(state = viewModel.studentListUiState.value, doRetry = {
                                viewModel.refreshStudents()
                            }, doSuccess = {
                                handleSuccessStudents(this)
                            })
                        }
                        FilterTab.COURSE_TYPE -> {
                            binding.tabStudents.isSelected = false
                            binding.tabCourseType.isSelected = true
                            binding.tabCourseStatus.isSelected = false
                            binding.recyclerView.adapter = courseTypeAdapter
                            updateUI(state = viewModel.courseTypeTreeUiState.value, doRetry = {
                                viewModel.refreshCourseType()
                            }, doSuccess = {
                                handleSuccessCourseType(this)
                            })
                        }
                        FilterTab.COURSE_STATUS -> {
                            binding.tabStudents.isSelected = false
                            binding.tabCourseType.isSelected = false
                            binding.tabCourseStatus.isSelected = true
                            binding.recyclerView.adapter = courseStatusAdapter
                            updateUI(state = viewModel.courseStatusLabelsUiState.value, doRetry = {
                                viewModel.refreshCourseStatus()
                            }, doSuccess = {
                                handleSuccessCourseStatus(this)
                            })
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On the students tab, each new state goes through updateUI. On another tab, only
                // a Success is handled, filling the adapter quietly so it is ready when shown.
                // Loading, Error and Empty for a hidden tab are left for the tab collector to show
                // on switch.
                viewModel.studentListUiState.collectLatest { value ->
                    VLog.d(TAG, "collect studentListUiState[${viewModel.filterCurrentTab.value}] value: $value")
                    if (viewModel.filterCurrentTab.value == FilterTab.STUDENTS) {
                        updateUI(state = value, doRetry = {
                            viewModel.refreshStudents()
                        }, doSuccess = {
                            handleSuccessStudents(this)
                        })
                    } else {
                        if (value is UiState.Success) {
                            value.data.let {
                                handleSuccessStudents(it)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same split as the student collector, for course types.
                viewModel.courseTypeTreeUiState.collectLatest { value ->
                    VLog.d(TAG, "collect courseTypeTreeUiState[${viewModel.filterCurrentTab.value}] value: $value")
                    if (viewModel.filterCurrentTab.value == FilterTab.COURSE_TYPE) {
                        updateUI(state = value, doRetry = {
                            viewModel.refreshCourseType()
                        }, doSuccess = {
                            handleSuccessCourseType(this)
                        })
                    } else {
                        if (value is UiState.Success) {
                            value.data.let {
                                handleSuccessCourseType(it)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same split as the student collector, for course status labels.
                viewModel.courseStatusLabelsUiState.collectLatest { value ->
                    VLog.d(TAG, "collect courseStatusLabelsUiState[${viewModel.filterCurrentTab.value}] value: $value")
                    if (viewModel.filterCurrentTab.value == FilterTab.COURSE_STATUS) {
                        updateUI(state = value, doRetry = {
                            viewModel.refreshCourseStatus()
                        }, doSuccess = {
                            handleSuccessCourseStatus(this)
                        })
                    } else {
                        if (value is UiState.Success) {
                            value.data.let {
                                handleSuccessCourseStatus(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Dispatches by view id for the five views registered as click listeners in onViewCreated.
        when (v.id) {
            R.id.tab_students -> {
                switchTab(FilterTab.STUDENTS)
            }
            R.id.tab_course_type -> {
                switchTab(FilterTab.COURSE_TYPE)
            }
            R.id.tab_course_status -> {
                switchTab(FilterTab.COURSE_STATUS)
            }
            R.id.btn_filter_submit -> {
                val filter = getFilterQuery()
                // The filter goes to the shared view model before dismiss, so the activity sees
                // the new query once the sheet closes.
                viewModel.submitFinishedListQuery(filter)
                dismiss()
            }
            R.id.btn_filter_reset -> {
                // Reset clears only the adapters' selections. The view model's query stays
                // unchanged until submit, and the dialog stays open. The status is reset to "",
                // matching the no-selection value used when loading.
                studentAdapter.selectItem(null)
                courseTypeAdapter.selectItem(null, null)
                courseStatusAdapter.selectItem("")
            }
        }
    }
}
