/*
 * Turns time ranges into calendar status states and a selected day into a daily schedule state,
 * optionally narrowed to one student. setTimeRange pushes a range into a trigger flow, and
 * calendarUiState fetches status for the latest range. setSelectedTime feeds a day fetch that is
 * wrapped in Resource and combined with the selected student to build scheduleUiState. Both
 * triggers are shared flows with no replay, and stateIn only collects upstream while the UI
 * subscribes. Values sent before the UI starts collecting are therefore dropped, so the UI should
 * collect the state flows before setting times.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository
import com.melderio.cyvonex.engine.schedule.data.CalendarRepository
import com.melderio.cyvonex.engine.schedule.data.ScheduleRepository
import com.melderio.cyvonex.engine.schedule.data.model.CalendarStates
import com.melderio.cyvonex.engine.schedule.data.model.DailySchedule
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt injects the repositories, and classCancelRepo is handed on to the base view model.
 */
@HiltViewModel
class ScheduleCalendarViewModel @Inject constructor(
    private val repository: CalendarRepository, private val scheduleRepo: ScheduleRepository,
    classCancelRepo: ClassCancelRepository
) : ScheduleBaseViewModel(classCancelRepo) {

    /**
     * Internal wrapper for the daily fetch, used only between _dailySchedule and the combine that
     * builds scheduleUiState.
     */
    sealed class Resource<out T> {
        data class Success<T>(val data: T) : Resource<T>()
        data class Error(val exception: Throwable) : Resource<Nothing>()
        object Loading : Resource<Nothing>()
    }

    /**
     * Empty covers both a null day result and a list left empty after student filtering.
     */
    sealed class CalendarScheduleUiState {
        data class Success(val data: DailySchedule) : CalendarScheduleUiState()
        data class Error(val exception: Throwable) : CalendarScheduleUiState()
        object Loading : CalendarScheduleUiState()

        object Empty: CalendarScheduleUiState()
    }

    /**
     * Empty is used only when the repository emits null for the range.
     */
    sealed class CalendarUiState {
        data class Success(val data: CalendarStates) : CalendarUiState()
        data class Error(val exception: Throwable) : CalendarUiState()
        object Loading : CalendarUiState()
        object Empty: CalendarUiState()
    }

    // 触发器流，用于触发数据拉取
    private val _timeRangeTrigger = MutableSharedFlow<Pair<Long, Long>>()


    // UI状态
    val calendarUiState: StateFlow<CalendarUiState> = _timeRangeTrigger
        .flatMapLatest { (startTime, endTime) ->
            repository.getCalendarStatus(startTime, endTime)
                .map {
                    // A null status is shown as Empty, not as Error.
                    if(it == null) {
                        CalendarUiState.Empty
                    }else {
                        CalendarUiState.Success(it)
                    }
                }
                .catch { error ->
                    emit(CalendarUiState.Error(error))
                }
        }
        .stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CalendarUiState.Loading
        )

    /**
     * Because of flatMapLatest, a new range cancels the fetch still running for the previous
     * range.
     */
    fun setTimeRange(startTime: Long, endTime: Long) {
        VLog.d(
            TAG,
            "setTimeRange startTime:${Date(startTime)} endTime:${Date(endTime)}"
        )
        viewModelScope.launch {
            _timeRangeTrigger.emit(startTime to endTime)
        }
    }


    companion object {
        const val TAG = "CalendarModeViewModel"
    }

    /**
     * Compares year and day-of-year in the default time zone, so times on Dec 31 and Jan 1 are not
     * the same day even if only minutes apart.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance().apply { setTimeInMillis(time1) }
        val calendar2 = Calendar.getInstance().apply { setTimeInMillis(time2) }
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }


    // 选中学生（用于筛选课程）
    private val _selectedStudentId = MutableStateFlow<Long?>(null)
    val selectedStudentId: StateFlow<Long?>  = _selectedStudentId

    /**
     * Acts as a toggle: choosing the student who is already selected clears the selection, and
     * passing null always leaves it null.
     */
    fun setSelectedStudent(studentId: Long?) {
        viewModelScope.launch {
            if(studentId == _selectedStudentId.value) { // 取消选择状态
                _selectedStudentId.emit(null)
            }else {
                _selectedStudentId.emit(studentId)
            }
        }

    }

    // 选中时间（用于筛选当天课程）
    private val _selectedTime = MutableSharedFlow<Long>()

    /**
     * The shared flow does not drop repeats, so setting the same time twice fetches twice; times
     * of zero or less are filtered out downstream.
     */
    fun setSelectedTime(time: Long) {
        viewModelScope.launch {
            _selectedTime.emit(time)
        }
    }

    // 当前选中日期的课程列表
    private val _dailySchedule: Flow<Resource<DailySchedule?>> = _selectedTime
        .onEach { VLog.d(TAG, "dailySchedule selectedTime update: $it") }
        .filter { it > 0 }
        .flatMapLatest { selectedTime ->
            VLog.d(TAG, "dailySchedule fetch time: $selectedTime")
            // Emits Loading first, then a Success for every value the repository emits for that
            // day.
            flow {
                emit(Resource.Loading)
                repository.getDailySchedule(selectedTime).collect { result ->
                    VLog.d(TAG, "dailySchedule fetch collect result $result")
                    // Copies the day's serviceTime onto each course in place; map is used only for
                    // this side effect and its result is discarded.
                    result?.let {
                        it.scheduleList?.map {courseItem ->
                            courseItem.serviceTime = it.serviceTime
                        }
                    }
                    // A null result is still wrapped as Success and becomes Empty in
                    // scheduleUiState.
                    emit(Resource.Success(result))
                }
            }.catch { e ->
                VLog.d(TAG, "dailySchedule fetch flow catch error: $e")
                emit(Resource.Error(e))
            }
        }

    /**
     * combine needs a value from both sources, and selectedStudentId starts at null, so the first
     * output follows the first day result; a later student change re-filters the last result
     * without refetching.
     */
    val scheduleUiState: StateFlow<CalendarScheduleUiState> = combine(
        _dailySchedule,
        selectedStudentId,
        { result, selectedStudentId ->
            VLog.d(
                TAG,
                "schedule result combine studentId: $selectedStudentId  result:$result"
            )
            when (result) {
                Resource.Loading -> CalendarScheduleUiState.Loading
                is Resource.Error -> CalendarScheduleUiState.Error(result.exception)
                is Resource.Success -> {
                    val data = result.data
                    val scheduleList = data?.scheduleList
                    // Filtering applies only if the selected id appears in studentList; for
                    // example, a selected id 7 that is missing from the list leaves the full
                    // schedule shown.
                    val targetAccount = data?.studentList?.find { selectedStudentId != null && it.id == selectedStudentId }
                    val finalData = if(selectedStudentId != null && targetAccount != null) {
                        scheduleList?.filter { it.studentId == selectedStudentId }
                    } else {
                        scheduleList
                    }
                    VLog.d(
                        TAG,
                        "schedule success list size: ${finalData?.size}"
                    )
                    if(data == null || finalData.isNullOrEmpty()) {
                        CalendarScheduleUiState.Empty
                    } else {
                        // copy keeps the day's other fields and swaps in only the filtered list.
                        CalendarScheduleUiState.Success(data = data.copy(scheduleList = finalData))
                    }

                }
            }
        }
    )
        .catch { ex ->
            VLog.e(
                TAG,
                "schedule result exception $ex"
            )
            // Catches failures in the combine step itself, since fetch errors were already turned
            // into Resource.Error upstream.
            emit(CalendarScheduleUiState.Error(ex))
        }
        .stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CalendarScheduleUiState.Loading
        )

    // 课程状态更新
    fun updateResourcesStatus(type: String, data: ScheduleCourse) {
        // The result is only logged, and the collection is cancelled when viewModelScope ends.
        viewModelScope.launch {
            scheduleRepo.updateCourseResourcesStatus(type = type, data).collect { result ->
                VLog.d(TAG, "updateResourcesStatus result: $result")
            }
        }
    }
}
