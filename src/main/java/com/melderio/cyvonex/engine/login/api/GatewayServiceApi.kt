/*
 * Retrofit endpoints for the login flow: sending a verification code, listing message channels and
 * posting ad-event info. Retrofit builds the implementation at runtime, and each reply is wrapped
 * in CommonResponse.
 */
package com.melderio.cyvonex.engine.login.api

import com.melderio.cyvonex.engine.login.api.model.AdInfoReq
import com.melderio.cyvonex.engine.login.api.model.MessageChannel
import com.melderio.cyvonex.engine.login.api.model.SendVerifyCodeResp
import com.melderio.cyvonex.engine.network.response.CommonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.TreeMap

interface GatewayServiceApi {

    // 发送验证码
    @FormUrlEncoded
    @POST("/uc/app/api/intern/verifyCode/send")
    fun sendVerifyCode(@FieldMap map: TreeMap<String, String>): Call<CommonResponse<SendVerifyCodeResp>>

    /**
     * This hits the same path as sendVerifyCode but suspends for coroutine callers and returns the
     * body directly instead of a Call.
     */
    @FormUrlEncoded
    @POST("/uc/app/api/intern/verifyCode/send")
    suspend fun sendVerifyCodeKt(@FieldMap map: TreeMap<String, String>): CommonResponse<SendVerifyCodeResp>

    companion object {

        const val AD_EVENT_SEND_VERIFY_CODE = 0
        const val AD_EVENT_REGISTER = 1

    }

    @GET("/uc/app/api/intern/verifyCode/messageChannel/list")
    suspend fun getMessageChannelList(): CommonResponse<List<MessageChannel>>

    /**
     * eventType goes into the URL query, while adInfo is converted into the request body by the
     * configured converter.
     */
    @POST("/market/api/adjust/collect")
    fun postAdInfo(
        @Query("eventType") eventType: Int,
        @Body adInfo: AdInfoReq
    ): Call<CommonResponse<String>>

}
