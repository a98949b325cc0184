package com.melderio.cyvonex.engine.course_detail.data

import com.melderio.cyvonex.engine.course_detail.bean.CancelClassCheckResult
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import kotlinx.coroutines.flow.Flow

/**
 * 课程取消 仓库接口
 * 定义业务层与数据层之间的契约
 */
interface ClassCancelRepository {

    /**
     * 检查课程是否可以取消
     * @param scheduleId 课程排期ID
     * @return 包含取消检查结果的Flow流
     */
    fun checkClassCancelStatus(scheduleId: Long): Flow<Result<CancelClassCheckResult?>>

    /**
     * 获取课程取消原因列表
     * @return 包含原因列表的Flow流
     */
    fun getClassCancelReasonList(): Flow<Result<List<CancelClassReason>?>>

    /**
     * 提交课程取消申请
     * @param scheduleId 课程排期ID
     * @param reasonId 取消原因ID
     * @param autoBookingClass 是否自动约课
     * @return 包含提交结果的Flow流
     */
    fun submitClassCancel(
        scheduleId: Long,
        reasonId: Long,
        autoBookingClass: Boolean = true
    ): Flow<Result<Boolean>>
}
