/*
 * Holds everything shown for one scheduled lesson: student and teacher identity, schedule and
 * lesson identifiers, status flags, course details, AI homework, replay, tags and resources. Every
 * property is a constructor val except serviceTime, a var that can change after construction;
 * because it sits in the primary constructor, changing it also changes equals and hashCode
 * results.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ScheduleCourse(
    // ========== 学生信息 ==========
    val studentId: Long,
    val studentName: String?,
    val studentAvatar: String?,

    // ========== 教师信息 ==========
    val teacherAvatar: String?,
    val teacherCountry: String?,
    val teacherId: Long,
    val teacherShowName: String?,

    // ========== 排课信息 ==========
    val scheduleId: Long,
    val scheduleCode: String?,
    val courseType: String?,
    val level: String?,

    // ========== 课程信息 ==========
    val lessonId: Long,
    val lessonSN: String,
    val lessonSnShowName: String?,
    val lessonSubject: String?,
    val showDate: String?,
    val currentTime: String?,
    val scheduleDateTime: Long,

    // ========== 课程状态 ==========
    val classStatus: String?,
    val classSubStatus: String?,
    val lessonVersion: String?,
    val supportCancel: Boolean,

    // ========== 课程详情 ==========
    val subName: String?,
    val sequenceType: Int,
    val courseId: Long,
    val courseName: String?,
    val curriculumSn: String?,
    val packageShowName: String?,
    val classification: Int,

    // ========== 作业 ==========
    val homeworkAiStatus: Int,
    val homeworkAiUrl: String?,

    // ========== Replay ==========
    val replayUrl: String?,
    val replayStatus: Int,

    // ========== 其他 ==========
    val tagList: List<Map<String, String>>?,

    val resourceList: List<CourseResourceModel>?,

    var serviceTime:Long
    ) {
    /**
     * Named Int codes, by their names the not generated, normal and expired replay states,
     * matching the Int type of replayStatus.
     */
    companion object {
        const val REPLAY_NOT_GENERATED = 0
        const val REPLAY_NORMAL = 1
        const val REPLAY_EXPIRED = 2
    }
}
