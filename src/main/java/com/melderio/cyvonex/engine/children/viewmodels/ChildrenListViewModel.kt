/*
 * Turns the repository's child list and lexile-entry setting into one UI state for a list screen.
 * A refresh signal starts a fresh combined subscription to both repository flows, which maps each
 * pair of values to Empty, Success or Error. The result is held in a StateFlow that starts as
 * Loading and begins collecting as soon as the view model is created. refresh() pushes a new
 * signal, which cancels the current subscription and starts another.
 */
package com.melderio.cyvonex.engine.children.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.business.children.ChildrenCapacityConfig
import com.melderio.cyvonex.engine.children.data.ChildrenInfoRepository
import com.melderio.cyvonex.engine.children.dto.StudentInfo
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ChildrenListViewModel @Inject constructor(repo: ChildrenInfoRepository) : ViewModel() {

    /**
     * Has no replay, so a refresh emitted while nothing collects is lost; the eager stateIn below
     * keeps a collector attached.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>()

    /**
     * onStart sends one signal so the first load happens without calling refresh.
     */
    val childListUiState: StateFlow<ChildListUiState> = refreshTrigger.onStart {
        VLog.d(TAG, "refreshTrigger.onStart")
        emit(Unit)
    }.flatMapLatest {
        VLog.d(TAG, "flatMapLatest")
        combine(
            repo.getChildrenList(),
            repo.displayLexileEntry()
        ) { studentList, displayLexile ->
            VLog.d(TAG, "combine displayLexile: $displayLexile studentList: $studentList")
            when {
                studentList.isNullOrEmpty() -> ChildListUiState.Empty
                else -> {
                    val tempList: MutableList<ListItemType> = mutableListOf()
                    tempList.addAll(studentList.map {
                        ListItemType.Student(it)
                    })
                    // The Add row appears only below the cap; with a cap of 3, two students give
                    // [Student, Student, Add], while three give no Add row and reachMaxCount is
                    // true.
                    if (studentList.size < maxChildrenCount) {
                        tempList.add(ListItemType.Add)
                    }
                    ChildListUiState.Success(
                        data = tempList,
                        reachMaxCount = studentList.size >= maxChildrenCount,
                        displayLexileEntry = displayLexile.first,
                        lexileEntryUrl = displayLexile.second
                    )
                }
            }
        }.catch { emit(ChildListUiState.Error(it)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ChildListUiState.Loading)

    /**
     * Getter-only with no backing field, so it is safe to read from the flow above, and each read
     * asks the config again.
     */
    private val maxChildrenCount: Int
        get() {
            return ChildrenCapacityConfig.getMaxChildrenCount(AppHelper.getAppContext())
        }

    sealed class ChildListUiState {
        object Empty : ChildListUiState()
        object Loading : ChildListUiState()
        data class Error(val message: Throwable) : ChildListUiState()
        data class Success(
            val data: List<ListItemType>,
            val reachMaxCount: Boolean,
            val displayLexileEntry: Boolean,
            val lexileEntryUrl: String?
        ) : ChildListUiState()
    }

    sealed class ListItemType {
        object Add : ListItemType()
        data class Student(val student: StudentInfo) : ListItemType()
    }


    fun refresh() {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    companion object {
        const val TAG = "ChildrenListViewModel"
    }
}
