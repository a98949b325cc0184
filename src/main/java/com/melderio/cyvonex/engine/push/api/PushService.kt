package com.melderio.cyvonex.engine.push.api

import com.melderio.cyvonex.engine.push.dto.PushBindBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Binds this device's push token to the signed-in user, and unbinds it at sign-out.
 */
interface PushService {

    @POST("/app/api/push/token/bind")
    fun pushBind(@Body body: RequestBody): Call<PushBindBean>

    @POST("/app/api/push/token/unbind")
    fun pushUnBind(@Body body: RequestBody): Call<PushBindBean>
}
