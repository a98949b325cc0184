package com.melderio.cyvonex.engine.book.data.source

import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean

interface ChildDataSource {
    suspend fun getChildList(): Result<ChildListBean>
}
