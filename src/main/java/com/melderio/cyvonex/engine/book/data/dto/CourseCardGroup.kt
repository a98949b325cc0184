/*
 * Describes a card group by type code and names, with an optional weight.
 */
package com.melderio.cyvonex.engine.book.data.dto

data class CourseCardGroup(
    val typeCode: String?,
    val typeName: String?,
    val langName: String?,
    val cardTypeName: String?,
    val typeWeight: Int?
)
