/*
 * Wraps each ChildrenInfoRemoteSource call in a cold Flow that emits the source's result once.
 * Because of this, the request runs only when a collector starts, and again for every new
 * collector. Nullable results are passed through unchanged, with no caching or mapping. The Lexile
 * entry check first reads the stored user ID from AccountManager, then calls the source.
 */
package com.melderio.cyvonex.engine.children.data

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.children.data.datasources.ChildrenInfoRemoteSource
import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.children.dto.ChildCreateDataResp
import com.melderio.cyvonex.engine.children.dto.StudentInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 孩子信息的存储库类，它负责获取、创建和编辑孩子信息的逻辑。
 * 它使用协程流（Flow）返回数据，并通过依赖注入获取远程数据源。
 */
class ChildrenInfoRepository @Inject constructor(private val remoteSource: ChildrenInfoRemoteSource) {

    /**
     * 获取孩子信息列表。
     *返回值：Flow<List<StudentInfo>>：返回一个流，数据类型是 List<StudentInfo>，它会发出孩子信息列表。
     */
    fun getChildrenList(): Flow<List<StudentInfo>?> {
        // Nothing is fetched until collection, and any exception thrown by the source propagates
        // to the collector.
        return flow {
            emit(remoteSource.getChildrenList())
        }
    }


/**
 * 获取孩子头像列表。
 */
fun getChildrenAvatarList(): Flow<List<ChildAvatarsResp.Avatars>?> {
    return flow {
        emit(remoteSource.getChildrenAvatarList())
    }
}

/**
 * 保存孩子信息
 */
    fun editChildrenInfo(childInfo: ChildAvatarsResp.ChildInfo): Flow<ChildCreateDataResp?>{
        return flow {
            emit(remoteSource.editChildrenInfo(childInfo))
        }
    }

    /**
     * Follows the same pattern as editChildrenInfo, but calls createChildren with the same
     * ChildInfo type.
     */
    fun createChildren(childInfo: ChildAvatarsResp.ChildInfo):Flow<ChildCreateDataResp?>{
        return  flow {
            emit(remoteSource.createChildren(childInfo))
        }
    }

    /**
     * 未登录（没有用户 ID）时直接发出 false，否则向远程数据源查询。
     */
    fun displayLexileEntry(): Flow<Pair<Boolean,String?>> {
        return flow {
            val userId = AccountManager.getInstance().getUserIdPreference()
            // A null or empty stored ID short-circuits to (false, null) without any remote call.
            if (userId.isNullOrEmpty()) {
                emit(Pair(false, null))
            } else {
                emit(remoteSource.displayLexileEntry(userId))
            }
        }
    }

}
