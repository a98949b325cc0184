/*
 * Gathers study home state into one object: a success flag, the hasDinoRights flag, subjects,
 * booked and completed courses, and AI courses.
 */
package com.melderio.cyvonex.engine.study_home.model

import com.melderio.cyvonex.engine.course.bean.SubjectBean
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean

/**
 * Both flags default to false and may be omitted, but the four lists have no default and must
 * always be passed, even as null.
 */
data class StudyHomeData(
    val success: Boolean = false,
    val hasDinoRights: Boolean = false,
    val subjectList: List<SubjectBean>?,
    val bookedCourseList: List<CourseBean>?,
    val completedCourseList: List<CourseBean>?,
    val aiCourseList: List<AICourseBean>?
)
