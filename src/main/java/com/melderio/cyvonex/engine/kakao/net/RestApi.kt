/*
 * Retrofit service interface with one POST endpoint that sends a BindParentQuickLogonReq as the
 * request body and returns a call typed to the common response wrapper.
 */
package com.melderio.cyvonex.engine.kakao.net

import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonReq
import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonResp
import com.melderio.cyvonex.engine.network.response.CommonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RestApi {

    //绑定账号逻辑
    @POST("/app/api/intern/user/bindParentQuickLogon")
    fun bindParentQuickLogon(@Body req: BindParentQuickLogonReq): Call<CommonResponse<BindParentQuickLogonResp>>

}
