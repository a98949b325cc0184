/*
 * Course-list rows, either a package group header or a course, each with an id that
 * CourseListItemDiffCallback matches on.
 */
package com.melderio.cyvonex.engine.book.adapter

import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean.Data.CoursePackageGroupListDTO
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean.Data.CoursePackageMobileListDTO

sealed class CourseListItem {
    abstract val id: Int?

    data class TypeHeader(val headerData: CoursePackageGroupListDTO) : CourseListItem() {
        override val id: Int = Int.MIN_VALUE
    }

    data class TypeCourse(val course: CoursePackageMobileListDTO) : CourseListItem() {
        /**
         * courseId may be null, and two courses with null ids then match as the same item.
         */
        override val id: Int? = course.courseId
    }


}
