/*
 * Carries one course card's display data, its course and subject types, class type and ids; only
 * id cannot be null.
 */
package com.melderio.cyvonex.engine.book.data.dto

data class CourseCard(
    val id: Int,
    val cardCode: String?,
    val cardShowName: String?,
    val cardDesc: String?,
    val cardBgColor: String?,
    val cardInfo: String?,
    val cardFormat: Int?,
    val courseType: String?,
    val courseTypeName: String?,
    val subCode: String?,
    val subName: String?,
    val classType: Int?,
    val studentId: Long?,
    val courseId: Long?
)
