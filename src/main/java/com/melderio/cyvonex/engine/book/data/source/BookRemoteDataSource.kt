package com.melderio.cyvonex.engine.book.data.source

import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.bean.ClassInfoResp
import com.melderio.cyvonex.engine.book.data.bean.CourseCardBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.book.data.bean.CourseSubjectBean
import com.melderio.cyvonex.engine.book.services.BookService
import com.melderio.cyvonex.engine.book.utils.processCall
import javax.inject.Inject
import retrofit2.Response

class BookRemoteDataSource @Inject constructor(
    private val service: BookService
) : BookDataSource {

    override suspend fun getClassHour(): Result<ClassInfoResp> =
        toResult { service.getClassInfo() }

    override suspend fun getCourseSubjectList(): Result<CourseSubjectBean> =
        toResult { service.getCourseSubjectList() }

    override suspend fun getCourseCardList(subCode: String, studentId: Long): Result<CourseCardBean> =
        toResult { service.getCourseCardList(subCode, studentId) }

    override suspend fun getMyCourseCardList(subCode: String, studentId: Long): Result<CourseCardBean> =
        toResult { service.getMyCourseCardList(subCode, studentId) }

    override suspend fun getCourseCardDetail(cardCode: String, childId: Long): Result<CourseCardDetailBean> =
        toResult { service.getCourseCardDetail(cardCode, childId) }
}

/**
 * processCall answers with the body or an Exception; an empty body counts as an error too.
 */
internal suspend inline fun <reified T : Any> toResult(noinline method: suspend () -> Response<T>): Result<T> =
    when (val r = processCall(method)) {
        is T -> Result.Success(r)
        is Exception -> Result.Error(r)
        else -> Result.Error(Exception("Empty response body"))
    }
