/*
 * Turns each BookDataSource call into a cold Flow whose body runs on the IO dispatcher through
 * flowOn and emits the source's Result. The card detail, card list and my-course list flows emit
 * Result.Loading first and then the fetched result, while the class hour and subject list flows
 * emit only the result. Nothing is fetched until a collector starts, and each new collection
 * repeats the call.
 */
package com.melderio.cyvonex.engine.book.data

import com.melderio.cyvonex.engine.book.data.bean.ClassInfoResp
import com.melderio.cyvonex.engine.book.data.bean.CourseCardBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.book.data.bean.CourseSubjectBean
import com.melderio.cyvonex.engine.book.data.source.BookDataSource
import com.melderio.cyvonex.engine.utils.VLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DefaultBookRepository @Inject constructor(
    private val bookRemoteDataSource:BookDataSource
):BookRepository {
    companion object{
        const val TAG = "DefaultBookRepository"
    }


    /**
     * Emits exactly one value, with no Loading before it, so collectors should not wait for a
     * progress state here.
     */
    override suspend fun getClassHour(): Flow<Result<ClassInfoResp>> = flow {
        // The logged thread name is an IO worker, since flowOn moves this block off the
        // collector's dispatcher.
        VLog.d(TAG,"getClassHour thread: ${Thread.currentThread().name}")
        emit(bookRemoteDataSource.getClassHour())
    }.flowOn(Dispatchers.IO)

    /**
     * 获取卡片详情
     */
    override suspend fun getCourseCardDetail(cardCode: String,
                                             childId: Long): Flow<Result<CourseCardDetailBean>> = flow {
        // Loading goes out before the remote call starts, so a collector receives two values:
        // Loading, then the result.
        emit(Result.Loading)
        VLog.d(TAG,"getCourseCardDetail cardCode:$cardCode thread: ${Thread.currentThread().name}")
        emit(bookRemoteDataSource.getCourseCardDetail(cardCode,childId))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取卡片列表
     */
    override suspend fun getCourseCardList(subCode: String,
                                           studentId: Long): Flow<Result<CourseCardBean>> = flow {
        emit(Result.Loading)
        VLog.d(TAG,"getCourseCardList subCode:$subCode studentId: ${studentId} thread: ${Thread.currentThread().name}")
        emit(bookRemoteDataSource.getCourseCardList(subCode,studentId))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取课程列表
     */
    override suspend fun getCourseSubjectList(): Flow<Result<CourseSubjectBean>> = flow {
        VLog.d(TAG,"getCourseSubjectList thread: ${Thread.currentThread().name}")
        emit(bookRemoteDataSource.getCourseSubjectList())
    }.flowOn(Dispatchers.IO)

    /**
     * 我的课程列表
     */
    override suspend fun getMyCourseCardList(subCode: String, studentId: Long): Flow<Result<CourseCardBean>> = flow {
        emit(Result.Loading)
        VLog.d(TAG,"getMyCourseCardList subCode:$subCode studentId: ${studentId} thread: ${Thread.currentThread().name}")
        emit(bookRemoteDataSource.getMyCourseCardList(subCode,studentId))
    }.flowOn(Dispatchers.IO)
}
