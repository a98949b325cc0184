package com.melderio.cyvonex.engine.book.data.source

import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import com.melderio.cyvonex.engine.book.services.ChildService
import com.melderio.cyvonex.engine.network.utils.SignUtil
import java.util.TreeMap
import javax.inject.Inject

class ChildRemoteDataSource @Inject constructor(
    private val childService: ChildService
) : ChildDataSource {

    /**
     * The timestamp sent is the one the sign covers.
     */
    override suspend fun getChildList(): Result<ChildListBean> {
        val timestamp = System.currentTimeMillis().toString()
        val params = TreeMap<String, String>()
        params["timestamp"] = timestamp
        val sign = SignUtil.makeSign(params, true)
        return toResult { childService.getChildList(timestamp, sign) }
    }
}
