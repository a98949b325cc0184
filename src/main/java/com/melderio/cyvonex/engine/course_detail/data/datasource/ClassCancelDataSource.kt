/*
 * Wraps the class-cancel service so callers get plain values. Each method awaits one service call
 * and returns only that response's data field. Nothing here keeps state or requires a call order.
 */
package com.melderio.cyvonex.engine.course_detail.data.datasource

import com.melderio.cyvonex.engine.course_detail.bean.CancelClassCheckResult
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReq
import com.melderio.cyvonex.engine.course_detail.services.ClassCancelService
import javax.inject.Inject

class ClassCancelDataSource @Inject constructor(private val service: ClassCancelService) {
    suspend fun checkScheduleCancel(scheduleId: Long): CancelClassCheckResult? {
        return service.checkCancel(scheduleId).data
    }

    suspend fun getScheduleCancelReasonList(): List<CancelClassReason>? {
        return service.getCancelReasonList().data
    }

    suspend fun submitScheduleCancel(
        scheduleId: Long,
        reasonId: Long,
        autoBookingClass: Boolean = true
    ): Boolean {
        // The flag is inverted into an int: true (the default) sends 0, false sends 1.
        val req = CancelClassReq(
                scheduleId,
                reasonId,
                if (autoBookingClass) 0 else 1
        )

        // A missing data field is reported as false, the same as a refused cancel.
        return service.submitCancel(req).data ?: false
    }
}
