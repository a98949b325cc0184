/*
 * Maps study resource type strings to the button names sent in tracking events. The constants are
 * the tracked names. mapping keys each StudyResourceType's type string to one of them, and
 * getTrackButtonType looks a type up, falling back when the type has no entry.
 */
package com.melderio.cyvonex.engine.course_detail.trace

import com.melderio.cyvonex.engine.business.study.time.StudyResourceType

object CourseTraceType {
    const val preClassVideo = "preClassVideo" //课前观看视频
    const val teachingMaterial = "teachingMaterial" //互动教材
    const val enterClassroom = "enterClassroom" //进入教室
    const val homework = "homework" //课后作业
    const val AICoursePractice = "AICoursePractice" //ai课后练习
    const val reviewBook = "reviewBook" //复习册
    const val classReplay = "classReplay" //课程回放
    const val classReport = "classReport" //课堂报告
    const val FEEDBACK = "feedBack" //课堂反馈
    const val courseContent = "courseContent"
    const val handoutCourseware = "handoutCourseware" // 打印教材
    const val AIClassroom = "AIClassroom"// AI课堂
    const val CANCEL_CLASS = "cancelClass"// 取消课程

    private val mapping =
        mutableMapOf<String, String>().apply {
            put(StudyResourceType.PREVIEW_VIDEO.type, preClassVideo)
            put(StudyResourceType.INTERACT_COURSE_WARE.type, teachingMaterial)
            put(StudyResourceType.COURSE_WARE.type, handoutCourseware)
            put(StudyResourceType.REVIEW_MATERIAL.type, reviewBook)
            put(StudyResourceType.HOMEWORK.type, homework)
            put(StudyResourceType.AI_HOMEWORK.type,AICoursePractice)
            // Both feedback types map to classReport, so the tracked name cannot tell them apart.
            put(StudyResourceType.CF_FEEDBACK.type, classReport)
            put(StudyResourceType.UA_FEEDBACK.type, classReport)
            put(StudyResourceType.COURSE_AI.type, AIClassroom)
            put(StudyResourceType.ENTER_CLASS_ROOM.type, enterClassroom)
            put(StudyResourceType.REPLAY.type, classReplay)
            put(StudyResourceType.ENTER_FEEDBACK.type, FEEDBACK)
        }

    /**
     * Example: the REPLAY type string yields classReplay. If no default is given, an unmapped
     * string comes back unchanged, because defaultValue defaults to studyResType.
     */
    fun getTrackButtonType(studyResType: String, defaultValue: String = studyResType): String {
        return mapping.getOrDefault(studyResType, defaultValue)
    }
}
