/*
 * Drives a class-cancel flow's UI state from repository flows. checkScheduleCancel sets Loading,
 * then pushes the schedule id and check result into a replayed shared flow. A collector started in
 * init turns each pair into a reason-list request and maps its outcome to CheckResult, Empty or
 * Error. submitScheduleCancel sets Loading again and emits Success only on a true result, or Error
 * on failure. Every state goes to one StateFlow that starts as null, so the UI reads only the
 * latest state.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassCheckResult
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository
import com.melderio.cyvonex.engine.utils.VLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Both entry points and the init collector run in viewModelScope, so their work stops when the
 * view model is cleared.
 */
abstract class ScheduleBaseViewModel(
    private val classCancelRepo: ClassCancelRepository,
) : ViewModel() {

    companion object {
        const val TAG = "ScheduleBaseViewModel"
    }

    sealed class ScheduleCancelUiState {
        object Loading : ScheduleCancelUiState()
        data class CheckResult(
            val scheduleId: Long,
            val consumeInventory: Boolean,
            val autoBookingClass: Boolean,
            val reasonList: List<CancelClassReason>,
        ) : ScheduleCancelUiState()

        data class Success(val scheduleId: Long) : ScheduleCancelUiState()
        data class Error(val scheduleId: Long, val exception: Throwable) : ScheduleCancelUiState()

        object Empty : ScheduleCancelUiState()
    }

    /**
     * With replay of one, a pair emitted before the init collector subscribes still reaches it;
     * only the newest pair is kept.
     */
    private val _checkCancelResult = MutableSharedFlow<Pair<Long, CancelClassCheckResult>>(replay = 1)


    // 比较重要，这里是记录相应的状态变化，在变化时候完成界面的刷新即可达到目的
    private val _scheduleCancelUiState = MutableStateFlow<ScheduleCancelUiState?>(null)
    val scheduleCancelUiState: StateFlow<ScheduleCancelUiState?> = _scheduleCancelUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Every check fetches the reason list again, so a repeat check of the same class
            // leaves Loading too. transformLatest cancels a reason-list load still running when a
            // newer pair arrives.
            _checkCancelResult.transformLatest { data ->
                emitAll(
                    classCancelRepo.getClassCancelReasonList()
                        .map { listResult ->
                            VLog.d(TAG, "scheduleCancelUiState map listResult: $listResult")
                            if (listResult.isFailure) {
                                // A failed Result always holds an exception, so the !! cannot
                                // throw here.
                                ScheduleCancelUiState.Error(data.first, listResult.exceptionOrNull()!!)
                            } else if (listResult.isSuccess) {
                                val list = listResult.getOrNull()
                                // A successful Result that holds null becomes Empty, not Error.
                                if (list == null) {
                                    ScheduleCancelUiState.Empty
                                } else {
                                    // autoBookingClass is true only when scheduleSource equals 1,
                                    // so a scheduleSource of 2 gives false.
                                    ScheduleCancelUiState.CheckResult(
                                        data.first,
                                        data.second.consumeInventory,
                                        data.second.scheduleSource == 1,
                                        list,
                                    )
                                }
                            } else {
                                // 类型限制，理论上永远不会走到这里
                                ScheduleCancelUiState.Loading
                            }
                        }.catch {
                            // An exception from the reason-list flow or from the mapping becomes
                            // an Error for the same schedule id, so the outer collector keeps
                            // running for later checks.
                            emit(ScheduleCancelUiState.Error(data.first, it))
                        }
                )
            }.collect {
                // A StateFlow drops a value equal to its current one, so two equal data-class
                // states in a row reach the UI only once.
                _scheduleCancelUiState.emit(it)
            }
        }
    }

    fun checkScheduleCancel(scheduleId: Long) {
        viewModelScope.launch {
            // Loading is set before the request, and only the init collector or the Error branch
            // below replaces it.
            _scheduleCancelUiState.emit(ScheduleCancelUiState.Loading)
            classCancelRepo.checkClassCancelStatus(scheduleId)
                .collect { checkResult ->
                    VLog.d(TAG, "checkScheduleCancel result: $checkResult")
                    if (checkResult.isSuccess) {
                        // A successful check holding null returns from the lambda without
                        // emitting, so the state stays Loading.
                        _checkCancelResult.emit(Pair(scheduleId, checkResult.getOrNull() ?: return@collect))
                    } else if (checkResult.isFailure) {
                        _scheduleCancelUiState.emit(
                            ScheduleCancelUiState.Error(scheduleId, checkResult.exceptionOrNull()!!)
                        )
                    }
                }
        }
    }

    /**
     * autoBookingClass defaults to true and goes to the repository unchanged.
     */
    fun submitScheduleCancel(scheduleId: Long, reasonId: Long, autoBookingClass: Boolean = true) {
        viewModelScope.launch {
            VLog.d(TAG, "submitScheduleCancel scheduleId: $scheduleId reasonId: $reasonId, autoBookingClass: $autoBookingClass")
            _scheduleCancelUiState.emit(ScheduleCancelUiState.Loading)
            classCancelRepo.submitClassCancel(scheduleId, reasonId, autoBookingClass)
                .collect {
                    if (it.isFailure) {
                        _scheduleCancelUiState.emit(
                            ScheduleCancelUiState.Error(scheduleId, it.exceptionOrNull()!!)
                        )
                    } else if (it.isSuccess) {
                        // A successful result of false emits nothing, so the state stays Loading.
                        if (it.getOrNull()!!) {
                            _scheduleCancelUiState.emit(ScheduleCancelUiState.Success(scheduleId))
                        }
                    }
                }
        }
    }


}
