package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.schedule.data.StudentRepository
import com.melderio.cyvonex.engine.schedule.data.model.Student
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The schedule tab only needs to know whether the family has children: it loads the student list
 * on start and again on each refresh.
 */
@HiltViewModel
class ScheduleTabViewModel @Inject constructor(
    private val studentRepo: StudentRepository
) : ViewModel() {

    companion object {
        const val TAG = "ScheduleTabViewModel"
    }

    private val refreshChannel = Channel<Unit>(Channel.BUFFERED)

    fun refresh() {
        VLog.d(TAG, "refresh")
        viewModelScope.launch {
            refreshChannel.send(Unit)
        }
    }

    val studentListUiState: StateFlow<UiState<List<Student>>> =
        refreshChannel.receiveAsFlow()
            .onStart { emit(Unit) }
            .flatMapLatest {
                studentRepo.getStudentList()
                    .map { students ->
                        if (students.isNullOrEmpty()) UiState.Empty else UiState.Success(students)
                    }
                    .onStart { emit(UiState.Loading) }
                    .catch { emit(UiState.Error(it)) }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading)
}
