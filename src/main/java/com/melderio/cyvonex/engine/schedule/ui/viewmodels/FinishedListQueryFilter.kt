package com.melderio.cyvonex.engine.schedule.ui.viewmodels

/**
 * The query the filter sheet submits for the finished list; a null field does not filter.
 * A data class, so an equal resubmitted filter does not reload the list.
 */
data class FinishedListQueryFilter(
    val studentId: Long?,
    val cardCode: String?,
    val courseId: Long?,
    val classState: String?
)
