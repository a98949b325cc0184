/*
 * Holds the state of a schedule screen: a student list, paged lists of booked and finished
 * courses, a course-type tree, course status labels and the selected filter tab. Each refresh
 * method sends a Unit into its own buffered channel. That channel is read as a flow that also
 * fires once on start, and flatMapLatest swaps in a fresh repository query whose result is mapped
 * to Loading, Success, Empty or Error. stateIn keeps the latest value while there are subscribers
 * and for 5 seconds after the last one leaves. The paging streams are rebuilt whenever the
 * selected booked-student id or the finished-list filter changes.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.schedule.data.ScheduleRepository
import com.melderio.cyvonex.engine.schedule.data.StudentRepository
import com.melderio.cyvonex.engine.schedule.data.model.CourseStatusLabel
import com.melderio.cyvonex.engine.schedule.data.model.CourseTypeTree
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleStudent
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ScheduleListViewModel @Inject constructor(
    private val studentRepo: StudentRepository,
    private val scheduleRepo: ScheduleRepository,
    classCancelRepo: ClassCancelRepository
) : ScheduleBaseViewModel(classCancelRepo) {

    companion object {
        const val TAG = "ScheduleListViewModel"
    }

    init {
        VLog.d(TAG, "init $this")
    }

    /**
     * receiveAsFlow hands each Unit to a single collector, and stateIn below keeps that to one
     * upstream collector. The buffer keeps a refresh request even when nothing is collecting, and
     * the request is used once collection restarts.
     */
    private val refreshStudentsChannel = Channel<Unit>(Channel.BUFFERED)
    private val refreshStudentsFlow = refreshStudentsChannel.receiveAsFlow()
    fun refreshStudents() {
        VLog.d(TAG, "refreshStudents")
        // Sending from a launched coroutine keeps refreshStudents non-suspending for callers.
        viewModelScope.launch {
            refreshStudentsChannel.send(Unit)
        }
    }

    // Each refresh trigger (plus one on start) reloads the student list
    val studentListUiState: StateFlow<UiState<List<ScheduleStudent>>> =
        refreshStudentsFlow
            .onStart {
                VLog.d(TAG, "refreshStudentsFlow onStart")
                // Without this start emission nothing would load until the first refresh call. It
                // also runs again on each resubscription after the 5-second WhileSubscribed
                // timeout has stopped the upstream.
                emit(Unit)
            }
            .flatMapLatest {
                VLog.d(TAG, "refreshStudentsFlow flatMapLatest")
                // flatMapLatest cancels a load still in flight when a newer trigger arrives. A
                // null or empty list becomes Empty, and an exception from the repository flow
                // becomes Error instead of ending the state flow.
                studentRepo.getStudentList()
                    .map { students ->
                        if (students.isNullOrEmpty()) UiState.Empty
                        else UiState.Success(students.map { it.toScheduleStudent() })
                    }
                    .onStart { emit(UiState.Loading) }
                    .catch { emit(UiState.Error(it)) }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading)


    /**
     * Null means no student is selected, and null is passed unchanged to
     * getScheduleBookedListStream.
     */
    private val _selectedBookedStudentId: MutableStateFlow<Long?> = MutableStateFlow(null)
    val selectedBookedStudentId = _selectedBookedStudentId as StateFlow<Long?>

    private val _finishedListQuery: MutableStateFlow<FinishedListQueryFilter?> =
        MutableStateFlow(null)
    val finishedListQuery = _finishedListQuery as StateFlow<FinishedListQueryFilter?>

    /**
     * cachedIn is applied to each new stream, so a new student id starts a new cached paging
     * stream in viewModelScope.
     */
    val bookedListPagingData: Flow<PagingData<ScheduleCourse>> =
        selectedBookedStudentId.flatMapLatest { bookedStudentId ->
            scheduleRepo.getScheduleBookedListStream(bookedStudentId)
                .cachedIn(viewModelScope)
        }


    /**
     * A null filter passes null for studentId, classState and courseId alike.
     */
    val finishedListPagingData: Flow<PagingData<ScheduleCourse>> = finishedListQuery.flatMapLatest {
        VLog.d(TAG, "finishedListPagingData query: $it")
        scheduleRepo.getScheduleFinishedListStream(
            studentId = it?.studentId,
            classState = it?.classState,
            courseId = it?.courseId
        )
            .cachedIn(viewModelScope)
    }

    // Selecting the already selected student clears the selection
    fun setSelectedBookedStudentId(studentId: Long) {
        VLog.d(TAG, "setSelectedStudentId studentId: $studentId")
        viewModelScope.launch {
            // Example: with nothing selected, choosing 7 selects 7; choosing 7 again clears it to
            // null; choosing 9 next selects 9.
            if (null == _selectedBookedStudentId.value || studentId != _selectedBookedStudentId.value) {
                _selectedBookedStudentId.emit(studentId)
            } else {
                _selectedBookedStudentId.emit(null)
            }
        }
    }

    fun updateResourcesStatus(type: String, data: ScheduleCourse) {
        viewModelScope.launch {
            // Each result is only logged. No state in this class changes, so the paged lists stay
            // as they are.
            scheduleRepo.updateCourseResourcesStatus(type, data).collect { updateResult ->
                VLog.d(TAG, "updateResourcesStatus result: $updateResult")
            }
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so resubmitting an equal filter does not
     * rebuild the finished paging stream.
     */
    fun submitFinishedListQuery(filter: FinishedListQueryFilter?) {
        viewModelScope.launch {
            _finishedListQuery.emit(filter)
        }
    }

    /**
     * These two channel-backed flows follow the same trigger pattern as the student refresh, one
     * per lookup list.
     */
    private val refreshCourseTypeChannel = Channel<Unit>(Channel.BUFFERED)
    private val refreshCourseTypeFlow = refreshCourseTypeChannel.receiveAsFlow()
    private val refreshCourseStatusChannel = Channel<Unit>(Channel.BUFFERED)
    private val refreshCourseStatusFlow = refreshCourseStatusChannel.receiveAsFlow()

    fun refreshCourseType() {
        VLog.d(TAG, "refreshCourseType")
        viewModelScope.launch {
            refreshCourseTypeChannel.send(Unit)
        }
    }

    fun refreshCourseStatus() {
        VLog.d(TAG, "refreshCourseStatus")
        viewModelScope.launch {
            refreshCourseStatusChannel.send(Unit)
        }
    }

    private val _filterCurrentTab = MutableStateFlow(FilterTab.STUDENTS)
    /**
     * Starts on STUDENTS and changes only through setFilterCurrentTab.
     */
    var filterCurrentTab: StateFlow<FilterTab> = _filterCurrentTab.asStateFlow()

    val courseTypeTreeUiState: StateFlow<UiState<List<CourseTypeTree>>> =
        refreshCourseTypeFlow
            .onStart {
                VLog.d(TAG, "refreshCourseTypeFlow onStart")
                emit(Unit)
            }
            .flatMapLatest {
                VLog.d(TAG, "refreshCourseTypeFlow flatMapLatest")
                // The repository returns a Result. A success with an empty list becomes Empty, a
                // success with items becomes Success, and a failure becomes Error; exceptions
                // thrown by the flow itself are caught below.
                scheduleRepo.getCourseTypeTree()
                    .map { types ->
                        types.fold(
                            onSuccess = { UiState.Success(it).takeIf { _ -> it.isNotEmpty() }
                                ?: UiState.Empty },
                            onFailure = { UiState.Error(it) }
                        )
                    }
                    .onStart { emit(UiState.Loading) }
                    .catch { emit(UiState.Error(it)) }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading)


    val courseStatusLabelsUiState: StateFlow<UiState<List<CourseStatusLabel>>> =
        refreshCourseStatusFlow
            .onStart {
                VLog.d(TAG, "refreshCourseStatusFlow onStart")
                emit(Unit)
            }
            .flatMapLatest {
                VLog.d(TAG, "refreshCourseStatusFlow flatMapLatest")
                // Uses the same Result folding as the course-type tree. For example, a success
                // holding zero labels yields Empty rather than an empty Success.
                scheduleRepo.getClassesStatusLabels()
                    .map { labels ->
                        labels.fold(
                            onSuccess = {
                                UiState.Success(it).takeIf { _ -> it.isNotEmpty() } ?: UiState.Empty
                            },
                            onFailure = { UiState.Error(it) }
                        )
                    }
                    .onStart { emit(UiState.Loading) }
                    .catch { emit(UiState.Error(it)) }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading)


    fun setFilterCurrentTab(tab: FilterTab) {
        viewModelScope.launch {
            // On a MutableStateFlow, emit sets the value without suspending.
            _filterCurrentTab.emit(tab)
        }
    }
}
