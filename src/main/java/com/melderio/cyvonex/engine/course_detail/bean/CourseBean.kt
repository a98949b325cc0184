/*
 * Holds the details of one scheduled lesson as a Parcelable value that can be passed between
 * Android components. Defaults let it be built when data is missing: ids and times default to
 * zero, text to empty strings, several status codes to -1, and the resource list to null. Only
 * lessonId, lesson number and topic, teacher name and avatar, and homeworkUrl can be reassigned
 * after construction.
 */
package com.melderio.cyvonex.engine.course_detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each field added
 * there is carried along.
 */
@Parcelize
@Keep
data class CourseBean(
    val scheduleId: Long = 0L,
    val scheduleCode: String = "",
    val scheduleTime: Long = 0L,
    var lessonId: Long = 0L,
    val lessonVersion: Int? = 0,
    val subjectType: String? = "",

    val studentId: Long = 0L,
    val classStatus: String? = "",

    var lessonNumber: String? = "",
    var lessonTopic: String? = "",
    val lessonSn: String? = "",

    val courseId: Long = 0L,
    val courseName: String? = "",
    val courseType: String? = "",

    val teacherId: Long = 0L,
    var teacherShowName: String? = "",
    var teacherAvatar: String? = "",
    val teacherCountry: String? = "",
    val teacherCountryFlag: String? = "",

    val homeworkStatus: Int = -1,
    var homeworkUrl: String? = "",

    val homeworkAiStatus: Int = -1,
    val homeworkAiUrl: String? = "",
    val classPreviewStatus: Int = -1,
    val classPreviewUrl: String? = "",
    val replayStatus: Int = 0,
    val replayUrl: String? = "",

    //回放提示
    val replayTips: String? = "",
    val fix: Int = 0,

    val classTypeImageUrl :String ?= "",
    val classTypeLabel :String ?= "",
    val resourceList :List<CourseResourceModel> ?= null,
    ) : Parcelable
