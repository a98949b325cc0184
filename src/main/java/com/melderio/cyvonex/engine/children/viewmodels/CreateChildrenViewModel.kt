/*
 * Holds the state for a screen that creates and edits a child profile: a cached avatar-list state
 * built from the repository, and two event streams that report the results of create and edit
 * calls. Each call runs its repository flow in viewModelScope and emits Loading, then Success or
 * Error, onto its own shared flow.
 */
package com.melderio.cyvonex.engine.children.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.children.data.ChildrenInfoRepository
import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.children.dto.ChildCreateDataResp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CreateChildrenViewModel @Inject constructor(
    private val repository: ChildrenInfoRepository
): ViewModel() {

    /**
     * A null or empty list becomes Empty, and an upstream exception becomes Error. With
     * WhileSubscribed(5000) the repository flow keeps running for 5 seconds after the last
     * collector leaves, so a brief gap between collectors does not restart the load.
     */
    val avatarListUiState: StateFlow<AvatarUiState> =
        repository.getChildrenAvatarList()
            .map { if (it.isNullOrEmpty()) AvatarUiState.Empty else AvatarUiState.Success(it) }
            .catch { emit(AvatarUiState.Error(it)) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = AvatarUiState.Loading
            )

    /**
     * With the default settings (no replay, no buffer), emit suspends until every current
     * collector has taken the value. Values emitted while nothing is collecting are dropped, so
     * the UI must already be collecting when an edit starts.
     */
    private val _editResultFlow = MutableSharedFlow<OptResultUiState>()
    val editResultFlow: SharedFlow<OptResultUiState> = _editResultFlow.asSharedFlow()

    private val _addResultFlow = MutableSharedFlow<OptResultUiState>()
    val addResultFlow: SharedFlow<OptResultUiState> = _addResultFlow.asSharedFlow()

    sealed class OptResultUiState {
        object Loading: OptResultUiState()
        data class Success(val data: ChildCreateDataResp): OptResultUiState()
        data class Error(val error: Throwable): OptResultUiState()
    }

    sealed class AvatarUiState {
        data class Success(val avatars: List<ChildAvatarsResp.Avatars>): AvatarUiState()
        data class Error(val message: Throwable): AvatarUiState()
        object Loading: AvatarUiState()
        object Empty: AvatarUiState()
    }

    /**
     * onStart emits Loading before the repository flow starts. catch turns upstream exceptions
     * into Error, but it does not cover exceptions thrown inside the collectLatest block. A null
     * result is reported as an Error with the message "data is null".
     */
    fun addChildren(childInfo: ChildAvatarsResp.ChildInfo) {
        viewModelScope.launch {
            repository.createChildren(childInfo)
                .onStart { _addResultFlow.emit(OptResultUiState.Loading) }
                .catch { e -> _addResultFlow.emit(OptResultUiState.Error(e)) }
                .collectLatest { data ->
                    data?.let { _addResultFlow.emit(OptResultUiState.Success(it)) }
                        ?: _addResultFlow.emit(OptResultUiState.Error(Throwable("data is null")) )
                }
        }
    }

    /**
     * Works the same way as addChildren, but reports on editResultFlow, so create and edit results
     * reach separate observers.
     */
    fun editChildInfo(childInfo: ChildAvatarsResp.ChildInfo) {
        viewModelScope.launch {
            repository.editChildrenInfo(childInfo)
                .onStart { _editResultFlow.emit(OptResultUiState.Loading) }
                .catch { e -> _editResultFlow.emit(OptResultUiState.Error(e)) }
                .collectLatest { data ->
                    data?.let { _editResultFlow.emit(OptResultUiState.Success(it)) }
                        ?: _editResultFlow.emit(OptResultUiState.Error(Throwable("data is null")) )
                }
        }
    }
}
