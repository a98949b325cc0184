/*
 * Drives the class-cancel flow for one detail screen and exposes its progress as a single
 * StateFlow that starts at null. checkScheduleCancel sets Loading, then asks the repository
 * whether the schedule can be cancelled; a non-null check result is pushed into the replayed
 * shared flow instead of the UI state. The collector started in init turns each pushed pair into a
 * reason-list fetch and then into CheckResult, Error or Empty. submitScheduleCancel sets Loading
 * and ends in Success or Error. All three coroutines write the same MutableStateFlow, so observers
 * see whichever state was emitted last.
 */
package com.melderio.cyvonex.engine.course_detail.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassCheckResult
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 课程详情页面的ViewModel
 * 负责管理课程取消相关的业务逻辑和状态管理
 * 使用Hilt进行依赖注入，继承自ViewModel以支持生命周期管理
 */
@HiltViewModel
class ClassDetailViewModel @Inject constructor(private val classCancelRepo: ClassCancelRepository) : ViewModel() {

    // 私有的可变SharedFlow，用于存储课程取消检查结果
    // replay = 1 表示新订阅者可以接收到最后一个值
    private val _checkCancelResult = MutableSharedFlow<Pair<Long, CancelClassCheckResult>>(
        replay = 1
    )

    /**
     * 课程取消UI状态的密封类
     * 定义了课程取消流程中可能出现的各种UI状态
     */
    sealed class ClassCancelUiState {
        /**
         * 空状态，表示没有数据
         */
        object Empty : ClassCancelUiState()
        
        /**
         * 加载状态，表示正在处理中
         */
        object Loading : ClassCancelUiState()
        
        /**
         * 错误状态，表示操作失败
         * @param scheduleId 课程安排ID
         * @param exception 错误异常信息
         */
        data class Error(val scheduleId: Long, val exception: Throwable) : ClassCancelUiState()
        
        /**
         * 检查结果状态，表示已完成取消条件检查
         * @param scheduleId 课程安排ID
         * @param consumeInventory 是否消耗库存
         * @param autoBookingClass 是否自动预约课程
         * @param reasonList 可选的取消原因列表
         */
        data class CheckResult(
            val scheduleId: Long,
            val consumeInventory: Boolean,
            val autoBookingClass: Boolean,
            val reasonList: List<CancelClassReason>
        ) : ClassCancelUiState()
        
        /**
         * 成功状态，表示取消操作成功完成
         * @param scheduleId 课程安排ID
         */
        data class Success(val scheduleId: Long) : ClassCancelUiState()
    }

    // 私有的可变状态流，用于管理课程取消UI状态
    private val _classCancelUiState =
        MutableStateFlow<ClassCancelUiState?>(null)

    // 公开的课程取消UI状态流
    // 其他类可以监听这个状态来更新UI
    val classCancelUiState: StateFlow<ClassCancelUiState?> =
        _classCancelUiState.asStateFlow()

    /**
     * The collector is started once, when the ViewModel is built, and lives until viewModelScope
     * is cancelled. It is the only reader of _checkCancelResult, so a successful check reaches the
     * UI only through this pipeline.
     */
    init {
        // 在viewModelScope中启动协程，确保当ViewModel被清除时协程也会被取消
        viewModelScope.launch {
            // Every check fetches the reason list again (a repeat check of the same schedule
            // must leave Loading too). flatMapLatest cancels the fetch for an older pair once a newer one arrives, so a stale list cannot
            // overwrite the state of a later check.
            _checkCancelResult
                .flatMapLatest { (scheduleId, checkResult) ->
                    // 当检查结果变化时，自动获取取消原因列表
                    classCancelRepo.getClassCancelReasonList()
                        .map { listResult ->
                            // 记录日志便于调试
                            VLog.d(TAG, "scheduleCancelUiState map listResult: $listResult")
                            // Maps the reason-list result using the scheduleId carried in the
                            // pair, not any later one. For example, the pair (42, result with
                            // consumeInventory false and scheduleSource 1) combined with a
                            // successful list [r1, r2] becomes CheckResult(42, false, true, [r1,
                            // r2]). With scheduleSource 2 or 0 the same input gives
                            // autoBookingClass false.
                            when {
                                // For a failed Kotlin Result, exceptionOrNull always returns the
                                // exception, so the non-null assertion holds here.
                                listResult.isFailure -> {
                                    // 获取原因列表失败，返回错误状态
                                    ClassCancelUiState.Error(scheduleId, listResult.exceptionOrNull()!!)
                                }
                                listResult.isSuccess -> {
                                    listResult.getOrNull()?.let { reasonList ->
                                        // 获取原因列表成功，且列表不为null
                                        ClassCancelUiState.CheckResult(
                                            scheduleId,
                                            checkResult.consumeInventory,      // 是否消耗库存
                                            checkResult.scheduleSource == 1,   // 是否为自动预约课程，1代表是
                                            reasonList
                                        )
                                    } ?: ClassCancelUiState.Empty  // 列表为null，返回空状态
                                }
                                else -> {
                                    // 默认返回加载状态
                                    ClassCancelUiState.Loading
                                }
                            }
                        }.catch { e ->
                            // 捕获处理过程中的异常，返回错误状态
                            emit(ClassCancelUiState.Error(scheduleId, e))
                        }
                }.collect { uiState ->
                    // 收集最终的UI状态并更新StateFlow
                    _classCancelUiState.emit(uiState)
                }
        }
    }

    /**
     * 检查课程是否可以取消
     * @param scheduleId 要检查的课程安排ID
     */
    fun checkScheduleCancel(scheduleId: Long) {
        // 在协程中执行，确保不会阻塞主线程
        viewModelScope.launch {
            // 首先设置为加载状态，给用户反馈
            _classCancelUiState.emit(
                ClassCancelUiState.Loading
            )
            
            // 从Repository层获取检查结果
            classCancelRepo.checkClassCancelStatus(scheduleId)
                .collect { result: Result<CancelClassCheckResult?> ->
                    VLog.d(TAG, "checkScheduleCancel result: $result")
                    // On success the UI state is left at Loading. It changes only after the init
                    // pipeline has fetched the reasons, so a screen waiting for CheckResult sees
                    // Loading for the whole check-plus-fetch span.
                    when {
                        // A successful result carrying null ends as Empty.
                        result.isSuccess -> {
                            // 检查请求成功，更新取消检查结果
                            result.getOrNull()?.let { checkResult ->
                                _checkCancelResult.emit(Pair(scheduleId, checkResult))
                            } ?: _classCancelUiState.emit(ClassCancelUiState.Empty)
                        }
                        // A failed check never reaches _checkCancelResult, so no reason list is
                        // fetched. The Error carries the scheduleId passed to this call, which
                        // lets the observer match the failure to its request.
                        result.isFailure -> {
                            // 检查失败，返回错误状态
                            _classCancelUiState.emit(
                                ClassCancelUiState.Error(
                                    scheduleId,
                                    result.exceptionOrNull()!!
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * 提交课程取消请求
     * @param scheduleId 要取消的课程安排ID
     * @param reasonId 用户选择的取消原因ID
     * @param autoBookingClass 是否自动预约课程，默认为true
     */
    fun submitScheduleCancel(scheduleId: Long, reasonId: Long, autoBookingClass: Boolean = true) {
        // Submission bypasses the check pipeline entirely. The autoBookingClass argument defaults
        // to true whatever the earlier CheckResult reported, so a caller that wants the checked
        // value must pass it explicitly.
        viewModelScope.launch {
            // Logs the exact arguments sent, including the defaulted autoBookingClass, before any
            // state change.
            VLog.d(TAG, "submitScheduleCancel scheduleId: $scheduleId reasonId: $reasonId, autoBookingClass: $autoBookingClass")
            // 设置加载状态
            _classCancelUiState.emit(
                ClassCancelUiState.Loading
            )
            
            // 提交取消请求到Repository层
            classCancelRepo.submitClassCancel(scheduleId, reasonId, autoBookingClass)
                .collect { result: Result<Boolean> ->
                    when {
                        // Each Result emitted by the repository flow triggers one state update. If
                        // that flow emits more than once, the last Result decides the final state.
                        result.isFailure -> {
                            // 取消请求失败，返回错误状态
                            _classCancelUiState.emit(
                                ClassCancelUiState.Error(
                                    scheduleId,
                                    result.exceptionOrNull()!!
                                )
                            )
                        }
                        // Only a true result leads to Success; a false result is an Error.
                        result.isSuccess -> {
                            // 取消请求成功，且返回true
                            if (result.getOrNull()!!) {
                                // 更新UI状态为成功
                                _classCancelUiState.emit(
                                    ClassCancelUiState.Success(scheduleId)
                                )
                            } else {
                                // This exception is built locally rather than coming from the
                                // repository. Observers can tell a refused cancel apart from a
                                // transport failure only by its type and its "cancel refused"
                                // message.
                                _classCancelUiState.emit(
                                    ClassCancelUiState.Error(scheduleId, IllegalStateException("cancel refused"))
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * This single tag is shared by every VLog.d call in both the check and submit paths.
     */
    companion object {
        /**
         * 日志标签，用于VLog日志输出
         */
        const val TAG = "ClassDetailViewModel"
    }
}
