/*
 * Exposes the child list as a cold Flow that calls ChildDataSource on the IO dispatcher and emits
 * its single Result, with no Loading value first; each collection repeats the call.
 */
package com.melderio.cyvonex.engine.book.data

import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import com.melderio.cyvonex.engine.book.data.source.ChildDataSource
import com.melderio.cyvonex.engine.utils.VLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DefaultChildRepository @Inject constructor(
    private val childDataSource: ChildDataSource
) : ChildRepository {

    companion object{
        const val TAG = "DefaultChildRepository"
    }

    override suspend fun getChildList(): Flow<Result<ChildListBean>> = flow {
        // The logged thread name is an IO worker because flowOn shifts this block off the
        // collector's thread.
        VLog.d(TAG,"getChildList with thread: ${Thread.currentThread().name}")
        emit(childDataSource.getChildList())
    }.flowOn(Dispatchers.IO)
}
