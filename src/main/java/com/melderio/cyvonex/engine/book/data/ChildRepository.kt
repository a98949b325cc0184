/*
 * Declares the source of the child list, delivered as a Flow of Result.
 */
package com.melderio.cyvonex.engine.book.data

import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import kotlinx.coroutines.flow.Flow

interface ChildRepository {
    suspend fun getChildList(): Flow<Result<ChildListBean>>

}
