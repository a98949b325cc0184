/*
 * Wraps a nullable Student list; null and an empty list stay distinct.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class StudentListBean(
    val studentList: List<Student>? = null,
)
