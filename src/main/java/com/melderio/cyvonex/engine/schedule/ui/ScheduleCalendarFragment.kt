/*
 * Shows a month or week calendar with the chosen day's schedule listed below it, all driven by
 * ScheduleCalendarViewModel. Paging the calendar sends the visible month's time range to the view
 * model, and picking a day sends the selected day. The calendar state that comes back paints
 * coloured marks on days. The schedule state fills one RecyclerView that joins a student header
 * row and course cards through a ConcatAdapter. Course card callbacks update resources or start a
 * cancel check, and a successful cancel reloads the month. binding is lateinit and assigned in
 * onCreateView, so any code that reads it must run after that.
 */
package com.melderio.cyvonex.engine.schedule.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.melderio.cyvonex.engine.commonui.utils.Toasty
import com.melderio.cyvonex.engine.course_detail.trace.ClassCancelTrace
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.CalendarStates
import com.melderio.cyvonex.engine.schedule.data.model.DailySchedule
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleFragmentCalendarModeBinding
import com.melderio.cyvonex.engine.schedule.trace.ScheduleTrace
import com.melderio.cyvonex.engine.schedule.ui.adapter.ScheduleCourseAdapter
import com.melderio.cyvonex.engine.schedule.ui.adapter.StudentAdapter
import com.melderio.cyvonex.engine.schedule.ui.adapter.StudentHeaderAdapter
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleBaseViewModel
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel
import com.melderio.cyvonex.engine.schedule.utils.CalendarViewUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScheduleCalendarFragment : Hilt_ScheduleCalendarFragment(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener,
    CalendarView.OnViewChangeListener,
    StudentAdapter.OnStudentClickListener, CourseCardView.OnResourcesUpdateListener,
    CourseCardView.OnScheduleCancelListener {

    companion object {
        const val TAG = "CalendarModeFragment"
    }

    /**
     * Scoped to this fragment through viewModels(), so every collector and callback below shares
     * one instance.
     */
    private val viewModel: ScheduleCalendarViewModel by viewModels()

    /**
     * Built with the fragment, not the view, so the same adapter instance is reused if the view is
     * rebuilt.
     */
    private val studentHeaderAdapter = StudentHeaderAdapter(this)

    /**
     * The fragment is passed for both parameters because it implements both CourseCardView
     * listener interfaces, whose callbacks at the end of the class forward to the view model.
     */
    private val scheduleCourseAdapter = ScheduleCourseAdapter( this, this)

    private lateinit var binding: VkgScheduleFragmentCalendarModeBinding
    override fun getLayoutContentId(): Int = -1
    /**
     * Set to true when a new day is picked or on refresh, and cleared after the next list commit.
     * The list therefore jumps to its first row only once per new day, not on every reload of the
     * same day.
     */
    private var scrollToTop = true
    override fun initData() {
        // Collection is cancelled when the view drops below STARTED and relaunched each time it
        // returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.calendarUiState
                    .collect {
                        VLog.d(TAG, "collect calendar state value: ${it} in Fragment")
                        // On success the day marks are painted first, then the calendar's selected
                        // day is handed back to the view model.
                        if (it is ScheduleCalendarViewModel.CalendarUiState.Success) {
                            processCalendarResult(it.data)
                            viewModel.setSelectedTime(CalendarViewUtil.dateInMillis(binding.calendarView.selectedCalendar))
                        } else if (it is ScheduleCalendarViewModel.CalendarUiState.Error || it == ScheduleCalendarViewModel.CalendarUiState.Empty) {
                            binding.calendarView.clearSchemeDate()
                            viewModel.setSelectedTime(CalendarViewUtil.dateInMillis(binding.calendarView.selectedCalendar))
                        }
                    }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older state as soon as a newer one arrives.
                viewModel.scheduleUiState.collectLatest {
                    VLog.d(TAG, "collect schedule state value: ${it} in Fragment")
                    if (it is ScheduleCalendarViewModel.CalendarScheduleUiState.Success) {
                        binding.progressBar.setVisibility(View.GONE)
                        binding.recySchedule.setVisibility(View.VISIBLE)
                        binding.errorView.setVisibility(View.GONE)

                        processScheduleResult(it.data)
                    } else if (it is ScheduleCalendarViewModel.CalendarScheduleUiState.Empty) {
                        binding.progressBar.setVisibility(View.GONE)
                        binding.recySchedule.setVisibility(View.GONE)
                        binding.errorView.showEmpty()
                            .setTipsText(R.string.schedule_empty_text)
                            .setConfirmVisibility(View.GONE)
                            .setVisibility(View.VISIBLE)
                    } else if (it is ScheduleCalendarViewModel.CalendarScheduleUiState.Error) {
                        binding.progressBar.setVisibility(View.GONE)
                        binding.recySchedule.setVisibility(View.GONE)
                        binding.errorView.showLoadError()
                            .setTipsText(R.string.common_exception_state_load_fail)
                            .setConfirmVisibility(View.VISIBLE)
                            .setVisibility(View.VISIBLE)
                    } else if (it is ScheduleCalendarViewModel.CalendarScheduleUiState.Loading) {
                        binding.progressBar.setVisibility(View.VISIBLE)
                        binding.errorView.setVisibility(View.GONE)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on every resume, so returning to the screen reloads the range of the month
            // being shown.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The month list is read inside post, so it is taken later on the main thread
                // rather than during this call.
                binding.calendarView.post {
                    val calendarList = binding.calendarView.currentMonthCalendars
                    VLog.d(TAG, "calendarList: $calendarList")
                    if (!calendarList.isNullOrEmpty()) {
                        viewModel.setTimeRange(
                            CalendarViewUtil.dateInMillis(calendarList.first()),
                            CalendarViewUtil.dateInMillis(calendarList.last())
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the collectors above, this one runs for the whole view lifecycle, including
            // while stopped, and keeps the header highlight in step with the chosen student.
            viewModel.selectedStudentId.collectLatest {
                VLog.d(TAG, "collect selectedStudentId: ${it}")
                studentHeaderAdapter.setSelectedStudentId(it)

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scheduleCancelUiState.collectLatest {
                VLog.d(TAG, "collect checkCancelResult: $it")
                if (it is ScheduleBaseViewModel.ScheduleCancelUiState.Loading) {
                    binding.progressBar.setVisibility(View.VISIBLE)
                } else if (it is ScheduleBaseViewModel.ScheduleCancelUiState.CheckResult) {
                    binding.progressBar.setVisibility(View.GONE)
                    // For a check result, the lambda receives the schedule id, check id and cancel
                    // reason and passes them to submitScheduleCancel, completing the two-step
                    // cancel started in onCancelSchedule.
                    processScheduleCancelCheckResult(it) { scheduleId, checkId, cancelReason ->
                        viewModel.submitScheduleCancel(
                            scheduleId,
                            checkId,
                            cancelReason
                        )
                    }
                } else if (it is ScheduleBaseViewModel.ScheduleCancelUiState.Success) {
                    binding.progressBar.setVisibility(View.GONE)

                    ClassCancelTrace.triggerCancelScheduleResult(true, it.scheduleId)

                    Toasty.success(
                        requireContext(),
                        R.string.schedule_cancel_success
                    ).show()
                    //更新数据
                    binding.calendarView.currentMonthCalendars?.let {
                        viewModel.setTimeRange(
                            CalendarViewUtil.dateInMillis(it.first()),
                            CalendarViewUtil.dateInMillis(it.last())
                        )
                    }
                } else if (it is ScheduleBaseViewModel.ScheduleCancelUiState.Error) {
                    binding.progressBar.setVisibility(View.GONE)
                    ClassCancelTrace.triggerCancelScheduleResult(false, it.scheduleId)
                    Toasty.error(
                        requireContext(),
                        R.string.schedule_cancel_fail
                    ).show()
                } else {
                    binding.progressBar.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Fills both halves of the ConcatAdapter from one day's data.
     */
    private fun processScheduleResult(dailySchedule: DailySchedule) {

        // The header gets a single item holding the whole student list, and only when there are at
        // least two students. For example, three students give one header row. With one student,
        // none, or a null list, the header is removed.
        if ((dailySchedule.studentList?.size ?: 0) > 1) {
            studentHeaderAdapter.submitList(listOf(dailySchedule.studentList))
        } else {
            studentHeaderAdapter.submitList(emptyList())
        }

        // The scroll sits in the commit callback so it runs after the new rows are in place.
        scheduleCourseAdapter.submitList(dailySchedule.scheduleList) {
            if (scrollToTop) {
                binding.recySchedule.scrollToPosition(0)
                scrollToTop = false
            }
        }
    }

    /**
     * Week start follows the first locale of the current resource configuration. With no locale,
     * the error is logged and the calendar's existing week start is kept.
     */
    private fun adjustWeekStart() {

        val locales = resources.configuration.locales
        if (!locales.isEmpty) {
            val locale = locales[0]
            CalendarViewUtil.adjustCalendarWeekStart(binding.calendarView, locale)
        } else {
            VLog.e(TAG, "adjustWeekStart locales is empty.")
        }

    }

    override fun initView(view: View?) {
        // Moves the calendar to its current date before the week start is adjusted.
        binding.calendarView.scrollToCalendar(
            binding.calendarView.curYear,
            binding.calendarView.curMonth,
            binding.calendarView.curDay
        )
        adjustWeekStart()
        binding.expandCollapse.setOnClickListener {
            onImgUpClick(it)
        }

        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnWeekChangeListener(this)
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnViewChangeListener(this)

        binding.errorView.setConfirmText(R.string.config_refresh)
        // Refresh marks the list to scroll to the top, clears the student filter and asks again
        // for the selected day.
        binding.errorView.setConfirmBtnListener(View.OnClickListener {
            scrollToTop = true
            viewModel.setSelectedStudent(null)
            viewModel.setSelectedTime(CalendarViewUtil.dateInMillis(binding.calendarView.selectedCalendar))
        })

        binding.recySchedule.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // Header rows come before course rows in a single scrolling list.
        val concatAdapter = ConcatAdapter(studentHeaderAdapter, scheduleCourseAdapter)
        binding.recySchedule.setAdapter(
            concatAdapter
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        VLog.d(TAG, "onAttach")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VLog.d(TAG, "onCreate")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The only place binding is assigned; any code that reads binding must run after this.
        binding = VkgScheduleFragmentCalendarModeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        VLog.d(TAG, "onStart")
    }


    override fun onResume() {
        super.onResume()
        VLog.d(TAG, "onResume")
        // A page-view trace is sent on every resume, not only the first.
        ScheduleTrace.pvScheduleCalendar()
    }


    override fun onPause() {
        super.onPause()
        VLog.d(TAG, "onPause")
    }


    override fun onStop() {
        super.onStop()
        VLog.d(TAG, "onStop")
    }


    override fun onDestroy() {
        super.onDestroy()
        VLog.d(TAG, "onDestroy")
    }


    override fun onDetach() {
        super.onDetach()
        VLog.d(TAG, "onDetach")
    }

    /**
     * Out-of-range dates are only logged.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
        VLog.d(TAG, "onCalendarOutOfRange $calendar")
    }


    /**
     * A null calendar is ignored. Every selection, clicked or not, resets the list scroll, clears
     * the student filter so all students show, and requests that day.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        VLog.d(TAG, "onCalendarSelect $calendar isClick:$isClick")
        calendar?.let {
            scrollToTop = true
            viewModel.setSelectedStudent(null)
            viewModel.setSelectedTime(CalendarViewUtil.dateInMillis(it))
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        VLog.d(TAG, "onMonthChange year:$year month:$month")
        // The range runs from the first to the last entry of the calendar's current month list. An
        // empty or null list sends nothing.
        val calendarList = binding.calendarView.currentMonthCalendars
        if (!calendarList.isNullOrEmpty()) {
            val firstCal = calendarList.first()
            val lastCal = calendarList.last()
            VLog.d(TAG, "onMonthChange first: $firstCal last: $lastCal")
            viewModel.setTimeRange(
                CalendarViewUtil.dateInMillis(calendarList.first()),
                CalendarViewUtil.dateInMillis(calendarList.last())
            )
        }
    }

    override fun onWeekChange(weekList: List<Calendar>?) {
        VLog.d(TAG, "onWeekChange $weekList")
    }

    private fun onImgUpClick(view: View) {
        // Toggles the calendar layout between expanded and shrunk.
        if (binding.calendarLayout.isExpand) {
            binding.calendarLayout.shrink()
        } else {
            binding.calendarLayout.expand()
        }
    }

    override fun onViewChange(isMonthView: Boolean) {
        VLog.d(TAG, "onViewChange isMonthView:$isMonthView")
        // The arrow points up in month view and down in week view.
        if (isMonthView) {
            binding.imgUp.setImageResource(R.drawable.vkg_schedule_ic_arrow_up)
        } else {
            binding.imgUp.setImageResource(R.drawable.vkg_schedule_ic_arrow_down)
        }
    }

    private fun processCalendarResult(calendarStates: CalendarStates) {
        val serviceTimeInDate = Date(calendarStates.serviceTime)
        VLog.d(TAG, "processCalendarResult serviceTime: ${serviceTimeInDate} curCalendar: ${binding.calendarView.curCalendar}")

        // The calendar's idea of today is replaced only when the server time falls on a different
        // day. When that happens, the range is set again to 2013-01-01 through 2050-12-31 and the
        // view scrolls to the server date, taken apart into year, month and day.
        if (!viewModel.isSameDay(
                serviceTimeInDate.time,
                CalendarViewUtil.dateInMillis(binding.calendarView.curCalendar)
            )
        ) {
            //重新设置服务器时间
            binding.calendarView.setCurrentDate(serviceTimeInDate)

            binding.calendarView.setRange(2013, 1, 1, 2050, 12, 31)
            binding.calendarView.scrollToCalendar(
                CalendarUtil.getDate("yyyy", serviceTimeInDate),
                CalendarUtil.getDate("MM", serviceTimeInDate),
                CalendarUtil.getDate("dd", serviceTimeInDate)
            )
        }

        // Marks are keyed by each Calendar's toString, so a later entry with the same string form
        // replaces an earlier one. A null or empty info list gives an empty map, which leaves no
        // marks.
        val calendarMap = HashMap<String, Calendar>()
        if (!calendarStates.calendarInfo.isNullOrEmpty()) {
            for (calInfo in calendarStates.calendarInfo) {
                val calTime = Date(calInfo.date)
                val cal = CalendarViewUtil.getSchemeColorCalendar(calTime, calInfo.stateColor)
                calendarMap.put(cal.toString(), cal)
            }
        }
        binding.calendarView.setSchemeDate(calendarMap)
    }

    override fun onStudentClick(student: ScheduleStudent) {
        // The new id comes back through selectedStudentId, which updates the header highlight.
        viewModel.setSelectedStudent(student.id)
    }

    override fun onUpdateResources(resType: String, data: ScheduleCourse) {
        // Passes the resource type and course straight to the view model.
        viewModel.updateResourcesStatus(resType, data)
    }

    override fun onCancelSchedule(data: ScheduleCourse) {
        // Only starts the cancel check; the outcome arrives through scheduleCancelUiState in
        // initData.
        viewModel.checkScheduleCancel(data.scheduleId)
    }
}
