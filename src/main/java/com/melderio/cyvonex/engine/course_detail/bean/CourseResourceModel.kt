package com.melderio.cyvonex.engine.course_detail.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceType

import kotlinx.parcelize.Parcelize

// 课件资源 Model
@Keep
@Parcelize
data class CourseResourceModel(
    val type: String,
    val status: String = CourseResourceStatus.UNDONE,
    val icon: String?,
    val name: String?,
    val resourceUrl: String?,
    val sequence: Int = 0, // 资源 Model 的顺序
    val info: String?
) : Parcelable {
    /**
     * @return 资源埋点按钮上报 type 值
     */
    fun getTrackButtonType(defaultValue: String = type) =
        CourseTraceType.getTrackButtonType(type, defaultValue)
}
