package com.melderio.cyvonex.engine.course_detail.bean

import androidx.annotation.Keep

// 上报课件资源上课状态参数
@Keep
data class UpdateResourceStatusReq(
    val courseId: Long,
    val lessonId: Long,
    val lessonSn: String,
    val studentId: Long,
    val classId: Long,
    val materialTypeEnum: String
)
