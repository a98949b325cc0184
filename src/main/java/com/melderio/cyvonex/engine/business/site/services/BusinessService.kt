/*
 * Declares two Retrofit GET endpoints, both sent with a fixed "app:intlParent" header. One returns
 * a list of business sites wrapped in CommonListResponse, and the other returns a single user
 * prompt wrapped in CommonResponse.
 */
package com.melderio.cyvonex.engine.business.site.services

import com.melderio.cyvonex.engine.business.site.model.BusinessModel
import com.melderio.cyvonex.engine.business.site.model.UserPromptModel
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface BusinessService {

    // 站点列表
    @Headers("app:intlParent")
    @GET("/app/route/business")
    fun getBusinessData(): Call<CommonListResponse<BusinessModel>>

    @Headers("app:intlParent")
    @GET("/app/route/getUserPrompt")
    fun getUserPromptData(): Call<CommonResponse<UserPromptModel>>
}
