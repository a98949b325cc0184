/*
 * Holds a nullable list of subject records, each with codes, names, audit ids and times, and a
 * weight.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

@Keep
data class CourseSubjectBean(
    val data: List<Subject>? = null
) : BaseBeanKt() {
    @Keep
    class Subject {
        val busCode: String? = null
        val createId: Int? = null
        val createTime: Long? = null
        val id: Int? = null
        val langName: String? = null
        val status: Int? = null
        val subCode: String? = null
        val subName: String? = null
        val updateId: Int? = null
        val updateTime: Long? = null
        val weight: Int? = null
    }
}
