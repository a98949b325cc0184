/*
 * Shows a schedule list with two sub-tabs, booked and finished, each backed by its own paging
 * adapter in one RecyclerView. `currentTabFlow` drives which adapter is attached. Switching tabs
 * saves the leaving tab's scroll position, emits the new tab, lets the collector swap adapters and
 * restore the saved position, then collects that adapter's load states to toggle the progress,
 * error and empty views. Activity-scoped view-model flows feed the paging data, the student
 * header, the selected student and the cancel flow. Pull-to-refresh, the error button and a
 * successful cancel reload students and the visible list; EventBus events reload only the visible
 * list.
 */
package com.melderio.cyvonex.engine.schedule.ui

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.commonui.utils.Toasty
import com.melderio.cyvonex.engine.course_detail.eventbus.LeaveClassRoomEvent
import com.melderio.cyvonex.engine.course_detail.eventbus.RefreshClassListEvent
import com.melderio.cyvonex.engine.course_detail.trace.ClassCancelTrace
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleFragmentListModeBinding
import com.melderio.cyvonex.engine.schedule.trace.ScheduleTrace
import com.melderio.cyvonex.engine.schedule.ui.adapter.ScheduleCourseFooterAdapter
import com.melderio.cyvonex.engine.schedule.ui.adapter.ScheduleCoursePagingAdapter
import com.melderio.cyvonex.engine.schedule.ui.adapter.StudentAdapter
import com.melderio.cyvonex.engine.schedule.ui.adapter.StudentHeaderAdapter
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleBaseViewModel.ScheduleCancelUiState
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the student-click, resource-update and cancel listener for its own adapters and forwards
 * each callback to the view model.
 */
@AndroidEntryPoint
class ScheduleListFragment : Hilt_ScheduleListFragment(),
    StudentAdapter.OnStudentClickListener,
    CourseCardView.OnResourcesUpdateListener,
    CourseCardView.OnScheduleCancelListener{

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VkgScheduleFragmentListModeBinding

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val viewModel: ScheduleListViewModel by activityViewModels()

    //当前选中的子Tab（0-已预约，1-已完课）
    private val currentTabFlow = MutableStateFlow(TAB_BOOKED)

    /**
     * One layout manager serves both tabs, so the saved positions are only meaningful for the
     * adapter that was attached when they were read.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    // 保存每个tab的滚动位置信息
    private val scrollPositions = SparseArray<Pair<Int, Int>>()  // Pair<firstVisibleItemPosition, offsetFromTop>

    /**
     * Holds at most one item: the whole student list, submitted only when there are two or more
     * students.
     */
    private val studentHeaderAdapter = StudentHeaderAdapter(this)

    //列表footer（loading/empty/error）
    private val bookedFooterAdapter = ScheduleCourseFooterAdapter { bookedAdapter.retry() }
    /**
     * Both retry lambdas read adapter properties declared below; that works because a lambda only
     * runs on a retry click, after construction has set every property.
     */
    private val finishedFooterAdapter = ScheduleCourseFooterAdapter { finishedAdapter.retry() }

    // 数据Adapter
    private val bookedAdapter = ScheduleCoursePagingAdapter(
        CourseCardView.CardType.LIST_BOOKED,
        this,
        this
    )
    /**
     * Same listeners as the booked adapter; only the card type differs.
     */
    private val finishedAdapter = ScheduleCoursePagingAdapter(
        CourseCardView.CardType.LIST_FINISHED,
        this,
        this
    )

    /**
     * Called with the tab index each time the collector applies a tab, including the initial
     * TAB_BOOKED.
     */
    interface OnSubTabSelectedListener {
        fun onSubTabSelected(position: Int)
    }

    // 子Tab变化监听器
    private var onTabSelectedListener: OnSubTabSelectedListener? = null

    /**
     * Returns 0; the view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutContentId(): Int {
        return 0
    }

    /**
     * Pull-to-refresh and the error view's confirm button both go through refreshData, so they
     * also reload the student list.
     */
    override fun initView(view: View) {
        binding.subTabBooked.setOnClickListener {
            switchSubTab(TAB_BOOKED)
        }

        binding.subTabCompleted.setOnClickListener {
            switchSubTab(TAB_FINISHED)
        }

        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recySchedule.apply {
            layoutManager = linearLayoutManager
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            VLog.d(TAG, "onRefresh " + currentTabFlow.value)
            refreshData()
        }

        binding.errorView.setConfirmBtnListener {
            refreshData()
        }
    }

    /**
     * Every collector runs on the view lifecycle scope, so all of them stop when the view is
     * destroyed and restart on the next initData.
     */
    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            //根据选中的子Tab自动设置列表根据
            currentTabFlow.collectLatest { currentTab ->
                VLog.d(TAG, "collect currentTab value: $currentTab")
                // collectLatest cancels the previous tab's inner loadStateFlow collection, which
                // never completes on its own, so only the visible adapter drives updateUI.
                when (currentTab) {
                    TAB_BOOKED -> {
                        binding.subTabBooked.isSelected = true
                        binding.subTabCompleted.isSelected = false

                        //设置已预约UserList
                        val headerAdapter =
                            bookedAdapter.withLoadStateFooter(footer = bookedFooterAdapter)
                        // The header comes first, so on the booked tab the student row sits at
                        // position 0 above the courses; a new ConcatAdapter is built on every
                        // switch.
                        val concatAdapter = ConcatAdapter(studentHeaderAdapter, headerAdapter)
                        binding.recySchedule.adapter = concatAdapter
                        // Cleared on each switch; updateUI shows it again if the new adapter's
                        // refresh state calls for it.
                        binding.errorView.visibility = View.GONE
                    }

                    TAB_FINISHED -> {
                        binding.subTabBooked.isSelected = false
                        binding.subTabCompleted.isSelected = true

                        //设置已完课Adapter
                        binding.recySchedule.adapter =
                            finishedAdapter.withLoadStateFooter(footer = finishedFooterAdapter)
                        binding.errorView.visibility = View.GONE
                    }
                }

                onTabSelectedListener?.onSubTabSelected(currentTab)

                // The else branch is needed only because the tab is a plain Int; both valid values
                // are matched above.
                val activeAdapter = when (currentTab) {
                    TAB_BOOKED -> bookedAdapter
                    TAB_FINISHED -> finishedAdapter
                    else -> throw IllegalArgumentException("Invalid tab position")
                }

                val footerAdapter = when (currentTab) {
                    TAB_BOOKED -> bookedFooterAdapter
                    TAB_FINISHED -> finishedFooterAdapter
                    else -> throw IllegalArgumentException("Invalid tab position")
                }

                // 恢复滚动位置
                restoreScrollPosition(currentTab)

                // 监听列表加载状态
                activeAdapter.loadStateFlow.collectLatest { combinedLoadStateFlow ->
                    updateUI(combinedLoadStateFlow, activeAdapter, footerAdapter)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // 监听学生列表
            viewModel.studentListUiState.collect { studentList ->
                VLog.d(TAG, "collect studentList value: $studentList")
                if (studentList is UiState.Success) {
                    val data = studentList.data
                    // For example, three students give the header one item holding all three,
                    // while a single student gives an empty header. Scrolling to 0 runs after the
                    // diff commits, so the header becomes visible.
                    if (data.size > 1) {
                        studentHeaderAdapter.submitList(listOf(data)) {
                            binding.recySchedule.scrollToPosition(0)
                        }
                    } else {
                        studentHeaderAdapter.submitList(emptyList())
                    }

                } else if (studentList is UiState.Empty) {
                    studentHeaderAdapter.submitList(emptyList())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            //监听已预约列表分页
            viewModel.bookedListPagingData
                .collectLatest { pagingData ->
                    VLog.d(TAG, "collect bookedList pagingData value: $pagingData")
                    // The flag is consumed on the next NotLoading refresh in updateUI, so each new
                    // PagingData moves the list to the top exactly once.
                    bookedAdapter.shouldScrollToTop = true
                    bookedAdapter.submitData(pagingData)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            //监听已完课列表分页
            viewModel.finishedListPagingData
                .collectLatest { pagingData ->
                    VLog.d(TAG, "collect finishedList pagingData value: $pagingData")
                    finishedAdapter.shouldScrollToTop = true
                    finishedAdapter.submitData(pagingData)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // 监听学生选择状态
            viewModel.selectedBookedStudentId.collectLatest { studentId ->
                VLog.d(TAG, "collect selectedStudentId value: $studentId")
                // Only the header reflects the selection here; the view model is what applies it
                // to the data.
                studentHeaderAdapter.setSelectedStudentId(studentId)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            //监听取消课程事件，刷新列表
            viewModel.scheduleCancelUiState.collectLatest { scheduleCancelUiState ->
                VLog.d("CalendarModeFragment", "collect checkCancelResult: $scheduleCancelUiState")
                // CheckResult is handed to processScheduleCancelCheckResult with a callback that
                // submits the cancel. Success reloads students and the list, while Error only
                // reports the failure. Any other state just hides the progress bar.
                if (scheduleCancelUiState is ScheduleCancelUiState.Loading){
                    binding.progressBar.isVisible = true
                } else if (scheduleCancelUiState is ScheduleCancelUiState.CheckResult) {
                    binding.progressBar.isVisible = false
                    processScheduleCancelCheckResult(scheduleCancelUiState) { classId, title, hasResources ->
                        viewModel.submitScheduleCancel(classId, title, hasResources)
                    }
                } else if (scheduleCancelUiState is ScheduleCancelUiState.Success) {
                    binding.progressBar.isVisible = false
                    ClassCancelTrace.triggerCancelScheduleResult(true, scheduleCancelUiState.scheduleId)
                    Toasty.success(requireContext(), R.string.schedule_cancel_success).show()
                    refreshData()
                } else if (scheduleCancelUiState is ScheduleCancelUiState.Error) {
                    binding.progressBar.isVisible = false
                    ClassCancelTrace.triggerCancelScheduleResult(false, scheduleCancelUiState.scheduleId)
                    Toasty.error(requireContext(), R.string.schedule_cancel_fail).show()
                } else {
                    binding.progressBar.isVisible = false
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        VLog.d(TAG, "onAttach")
        enableEventBus()
        // The parent fragment wins if it implements the listener; otherwise the host context is
        // used, and the listener stays null if neither implements it.
        onTabSelectedListener = if (parentFragment is OnSubTabSelectedListener) {
            parentFragment as OnSubTabSelectedListener
        } else {
            context as? OnSubTabSelectedListener
        }

    }

    /**
     * Reloads the students as well as the visible tab's list.
     */
    private fun refreshData() {
        // 刷新学生列表
        viewModel.refreshStudents()

        //刷新列表
        refreshListData()
    }

    /**
     * Only the visible tab reloads; the hidden tab keeps its paged data until it is refreshed
     * itself.
     */
    private fun refreshListData() {
        // 刷新当前列表
        when (currentTabFlow.value) {
            TAB_BOOKED -> bookedAdapter.refresh()
            TAB_FINISHED -> finishedAdapter.refresh()
        }
    }

    //恢复滚动位置
    private fun restoreScrollPosition(tab: Int) {
        val positionPair = scrollPositions[tab]
        VLog.d(TAG, "restoreScrollPosition positionPair: $positionPair")
        // With no saved entry the tab keeps whatever position the adapter swap leaves.
        positionPair?.let { (position, offset) ->
            linearLayoutManager.scrollToPositionWithOffset(position, offset)
        }
    }

    private fun saveScrollPosition(tab: Int) {
        val layoutManager = linearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val view = layoutManager.findViewByPosition(firstVisiblePosition)
        // The offset is the first visible item's top minus the padding, so an item scrolled 40px
        // above a zero padding is saved as -40 and restored 40px above. With no view found, the
        // offset is 0.
        val offsetFromTop = view?.top?.minus(layoutManager.paddingTop) ?: 0

        VLog.d(TAG, "saveScrollPosition firstPosition: $firstVisiblePosition offset: $offsetFromTop")
        scrollPositions.put(tab, Pair(firstVisiblePosition, offsetFromTop))
    }

    // 切换子Tab
    private fun switchSubTab(tab: Int) {
        // Read before emitting, since the collector then swaps adapters. Tapping the
        // already-selected tab re-saves only, because StateFlow ignores an equal value and no swap
        // happens.
        saveScrollPosition(currentTabFlow.value)

        lifecycleScope.launch {
            currentTabFlow.emit(tab)
        }
    }

    override fun onResume() {
        super.onResume()
        VLog.d(TAG, "onResume")

        // Logs a page view on every resume, not just the first.
        ScheduleTrace.pvScheduleList()
    }

    override fun onStudentClick(student: ScheduleStudent) {

        // The header highlight follows through the selectedBookedStudentId collector rather than
        // being set here.
        viewModel.setSelectedBookedStudentId(student.id)
    }

    private fun updateUI(
        combinedLoadState: CombinedLoadStates,
        adapter: ScheduleCoursePagingAdapter,
        footerAdapter: ScheduleCourseFooterAdapter
    ) {
        VLog.d(
            TAG,
            "updateUI isBookedAdapter: ${adapter == bookedAdapter} isFinishedAdapter: ${adapter == finishedAdapter}"
        )
        VLog.d(TAG, "updateUI combinedLoadStateFlow refresh value: ${combinedLoadState.refresh}")
        VLog.d(TAG, "updateUI combinedLoadStateFlow prepend value: ${combinedLoadState.prepend}")
        VLog.d(TAG, "updateUI combinedLoadStateFlow append value: ${combinedLoadState.append}")

        // Only the refresh state decides these views; prepend and append are just logged, and the
        // footer adapter added via withLoadStateFooter reacts to append.
        when (combinedLoadState.refresh) {
            is LoadState.Loading -> {
                binding.errorView.visibility = View.GONE
                // While the pull-to-refresh spinner is showing, the centre progress bar stays
                // hidden so that only one loading indicator appears.
                binding.progressBar.visibility =
                    if (binding.smartRefreshLayout.isRefreshing) View.GONE else View.VISIBLE
            }

            is LoadState.Error -> {
                // The list is hidden and the error view shows a confirm button wired to
                // refreshData in initView.
                binding.recySchedule.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                if (binding.smartRefreshLayout.isRefreshing) {
                    binding.smartRefreshLayout.finishRefresh()
                }
                binding.errorView.showLoadError().setTipsText(R.string.common_exception_state_load_fail)
                    .setConfirmVisibility(View.VISIBLE).visibility = View.VISIBLE
            }

            is LoadState.NotLoading -> {
                binding.recySchedule.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                if (binding.smartRefreshLayout.isRefreshing) {
                    binding.smartRefreshLayout.finishRefresh()
                }
                // Counts only the paging adapter's courses, so the booked tab with a student
                // header but no courses still counts as empty.
                val isEmpty = adapter.itemCount == 0
                footerAdapter.setEmptyStatus(isEmpty)
                if (adapter.shouldScrollToTop) {
                    binding.recySchedule.scrollToPosition(0)
                    adapter.shouldScrollToTop = false
                }
                // The error view doubles as the empty view, with its confirm button hidden.
                binding.errorView.showEmpty().setTipsText(R.string.schedule_empty_text)
                    .setConfirmVisibility(View.GONE).visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 接收离开教室事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveClassRoom(event: LeaveClassRoomEvent) {
        VLog.d(TAG, "onLeaveClassRoom")
        // Reloads the visible list only; students are not refetched.
        refreshListData()
    }

    /**
     * 接收刷新列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshClassList(event: RefreshClassListEvent) {
        VLog.d(TAG, "onRefreshClassList")
        // Reloads the visible list only, just like onLeaveClassRoom.
        refreshListData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attaching is left to the container, so inflate passes false.
        binding = VkgScheduleFragmentListModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "ScheduleListFragment"
        /**
         * The tab values double as keys into scrollPositions and are the indices passed to
         * onSubTabSelected.
         */
        const val TAB_BOOKED = 0
        const val TAB_FINISHED = 1
    }

    override fun onUpdateResources(resType: String, data: ScheduleCourse) {
        // Forwards the card's resource type and course unchanged to the view model.
        viewModel.updateResourcesStatus(resType, data)
    }

    override fun onCancelSchedule(data: ScheduleCourse) {
        // Starts only the check; the actual cancel is submitted when a CheckResult arrives in the
        // cancel collector.
        viewModel.checkScheduleCancel(data.scheduleId)
    }
}
