/*
 * Describes one course by id, with nullable names and codes; CourseTypeTree holds these entries
 * and also carries a cardCode.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class CourseType(val courseId: Long,
                      val courseName: String?,
                      val packageShowName: String?,
                      val subCode: String?,
                      val cardCode: String?)
