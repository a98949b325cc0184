package com.melderio.cyvonex.engine.course_detail.bean.phone

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel

/**
 * @desc : 课程详情信息
 */
@Keep
data class PhoneCourseDetailModel (
    val classScheduleId: Long = 0,
    val classScheduleCode: String,
    val courseId: Long = 0,
    val lessonId: Long = 0,
    val studentId: Long = 0,
    val teacherId: Long = 0,
    val teacherShowName: String? = null,
    val teacherAvatar: String? = null,
    val sn: String? = null,
    val snLong: String? = null,
    val classStatus: String? = null,
    val classStatusDesc: String? = null,
    val classScheduleTime: Long = 0,
    val teacherEvaluation: String? = null,
    val classFeedbackStatus: Boolean = false,
    @Deprecated("Not use")
    val uaReportUrl: String?,
    @Deprecated("Not use")
    val classPreviewUrl: String? = null,
    @Deprecated("Not use")
    val classPreviewViewStatus: Boolean = false,
    @Deprecated("Not use")
    val homeworkStatus: Boolean = false,
    @Deprecated("Not use")
    val handoutCoursewareUrl: String?,
    @Deprecated("Not use")
    val reviewManualUrl: String?,
    val classReportUrl: String?,

    val curriculumLessonDetail: CurriculumLessonDetailModel?,
    val resourceList: List<CourseResourceModel>?,
    val supportCancel: Boolean,

    val replayUrl: String?,
    val replayStatus: Int,
)
