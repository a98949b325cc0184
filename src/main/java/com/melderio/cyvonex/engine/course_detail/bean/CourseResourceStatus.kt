package com.melderio.cyvonex.engine.course_detail.bean

/**
 * 课件资源 Model 的状态
 */
object CourseResourceStatus {
    /**
     * Statuses are plain strings; CourseResourceModel.status falls back to UNDONE when omitted.
     */
    const val DONE = "DONE" // 已完成
    const val LOCK = "LOCK" // 不可点击
    const val UNDONE = "UNDONE" // 未完成
}
