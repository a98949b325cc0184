/*
 * Adapts each ClassCancelDataSource call into a cold Flow of Result. Every method builds a flow
 * that calls the data source only when collected, emits the returned value wrapped as success, and
 * uses catch to turn an upstream exception into one failure emission instead of letting it reach
 * the collector. The class keeps no state between calls, so each new collection sends the request
 * again.
 */
package com.melderio.cyvonex.engine.course_detail.data

import com.melderio.cyvonex.engine.course_detail.bean.CancelClassCheckResult
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.data.datasource.ClassCancelDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 课程取消 仓库实现
 * 作为业务层与数据层之间的桥梁，统一错误处理和数据流转
 *
 * @property dataSource 数据源
 */
class DefaultClassCancelRepository(
    private val dataSource: ClassCancelDataSource
) : ClassCancelRepository {

    /**
     * 检查课程是否可以取消
     * 将数据请求包裹在Flow中，并统一处理成功与失败结果
     *
     * @return 包含CancelClassCheckResult的Flow
     */
    override fun checkClassCancelStatus(scheduleId: Long): Flow<Result<CancelClassCheckResult?>> = flow {
        // 将数据源返回的结果包装为成功结果发射
        emit(Result.success(dataSource.checkScheduleCancel(scheduleId)))
    }.catch { e ->
        // 捕获异常并发射失败结果
        emit(Result.failure(e))
    }

    /**
     * 获取课程取消原因列表
     * @return 包含原因列表的Flow流
     */
    override fun getClassCancelReasonList(): Flow<Result<List<CancelClassReason>?>> = flow {
        // A null list from the data source is emitted as success(null), not as a failure, so
        // collectors must handle null apart from an empty list.
        emit(Result.success(dataSource.getScheduleCancelReasonList()))
    }.catch { e ->
        emit(Result.failure(e))
    }

    /**
     * 提交课程取消申请
     * @param scheduleId 课程排期ID
     * @param reasonId 取消原因ID
     * @param autoBookingClass 是否自动约课
     * @return 包含提交结果的Flow流
     */
    override fun submitClassCancel(
        scheduleId: Long,
        reasonId: Long,
        autoBookingClass: Boolean
    ): Flow<Result<Boolean>> = flow {
        // The default of true declared for autoBookingClass on the interface still applies here
        // when a caller leaves it out.
        emit(Result.success(dataSource.submitScheduleCancel(scheduleId, reasonId, autoBookingClass)))
    }.catch { e ->
        emit(Result.failure(e))
    }
}
