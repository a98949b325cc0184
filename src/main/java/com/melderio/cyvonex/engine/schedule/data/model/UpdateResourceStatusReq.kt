/*
 * Bundles course, lesson, student and class keys with a material type, all required and non-null,
 * unlike Student.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class UpdateResourceStatusReq(
    val courseId: Long,
    val lessonId: Long,
    val lessonSn: String,
    val studentId: Long,
    val classId: Long,
    val materialTypeEnum: String
)
