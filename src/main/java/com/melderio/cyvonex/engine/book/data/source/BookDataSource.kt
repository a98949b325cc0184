package com.melderio.cyvonex.engine.book.data.source

import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.bean.ClassInfoResp
import com.melderio.cyvonex.engine.book.data.bean.CourseCardBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.book.data.bean.CourseSubjectBean

/**
 * Each call answers once, with Success or Error; DefaultBookRepository adds the Loading step.
 */
interface BookDataSource {
    suspend fun getClassHour(): Result<ClassInfoResp>

    suspend fun getCourseSubjectList(): Result<CourseSubjectBean>

    suspend fun getCourseCardList(subCode: String, studentId: Long): Result<CourseCardBean>

    suspend fun getMyCourseCardList(subCode: String, studentId: Long): Result<CourseCardBean>

    suspend fun getCourseCardDetail(cardCode: String, childId: Long): Result<CourseCardDetailBean>
}
