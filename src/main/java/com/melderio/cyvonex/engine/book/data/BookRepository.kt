/*
 * Declares the book data source: class hours, subjects, course card lists and card details, each
 * returned as a Flow of Result values.
 */
package com.melderio.cyvonex.engine.book.data

import com.melderio.cyvonex.engine.book.data.bean.ClassInfoResp
import com.melderio.cyvonex.engine.book.data.bean.CourseCardBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.book.data.bean.CourseSubjectBean
import kotlinx.coroutines.flow.Flow

interface BookRepository {
    suspend fun getClassHour(): Flow<Result<ClassInfoResp>>

    suspend fun getCourseSubjectList(): Flow<Result<CourseSubjectBean>>

    /**
     * Both card list calls take a subject code and a student id, so their results depend on both
     * the subject and the student.
     */
    suspend fun getCourseCardList(
        subCode: String,
        studentId: Long
    ): Flow<Result<CourseCardBean>>

    suspend fun getMyCourseCardList(subCode: String, studentId: Long): Flow<Result<CourseCardBean>>

    suspend fun getCourseCardDetail(
        cardCode: String,
        childId: Long
    ): Flow<Result<CourseCardDetailBean>>
}
