/*
 * Holds lesson and class fields for tracking; unset ids default to -1 and strings to empty.
 */
package com.melderio.cyvonex.engine.course_detail.trace

class CourseTraceBean {
    // 课节id
    var lessonId: Long? = -1
    var lessonSerialNumber: String? = ""
    var classStatus: String? = ""
    var courseId: Long? = -1
    var onlineClassId: Long? = -1
    var scheduleTime: Long? = -1
}
