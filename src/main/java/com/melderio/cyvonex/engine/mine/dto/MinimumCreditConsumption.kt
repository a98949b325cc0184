/*
 * Immutable record of a minimum consumption rule, with a status code, cycle and leave bounds as
 * Long values, and remaining, required and consumed counts.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep

@Keep
data class MinimumCreditConsumption(
    /**
     * 0=不用满足最低消课数量
     * 1=真人课程至少上一次
     * 2=真人课程至少上两次
     */
    val status: Int = 0,
    val cycleStartTime: Long,
    val currentCycleEndTime: Long,
    val leaveStartTime: Long,
    val leaveEndTime: Long,
    val sessionInventoryPackage: Int, // 真人课程朴口还剩剩余课包点
    val minimumConsumptionQuantity: Int, // 至少消课数量
    val consumedQuantity: Int, // 已消耗数量 如果小于 至少消课数量 则需要判断 请假结束后三天
    val singleClassInventory: Boolean = false,
    val inventoryUrl: String?

)
