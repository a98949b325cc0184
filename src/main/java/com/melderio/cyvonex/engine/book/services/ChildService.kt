/*
 * Retrofit declaration of one suspend endpoint that fetches family detail as ChildListBean, with
 * an optional timestamp and sign.
 */
package com.melderio.cyvonex.engine.book.services

import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChildService {
    @GET("/app/api/intern/family/getDetail")
    suspend fun getChildList(
        @Query("timestamp") time: String?,
        @Query("sign") sign: String?
    ): Response<ChildListBean>
}
