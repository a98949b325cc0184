/*
 * Retrofit endpoint declarations for settings: routine-entry visibility for a parent, logout, and
 * the account-cancellation URL. Each method returns an unexecuted Call that the caller enqueues or
 * executes.
 */
package com.melderio.cyvonex.engine.setting.services

import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.setting.model.DisplayRoutineEntryResp
import com.melderio.cyvonex.engine.setting.model.GetCancelUrlResponse

import java.util.TreeMap

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.Header
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SettingService {

    @GET("/api/lexile/times/displayRoutineEntry")
    fun displayRoutineEntry(@Query("parentId") parentId : String): Call<CommonResponse<DisplayRoutineEntryResp>>

    /**
     * The TreeMap entries are sent as form fields in key order. Retrofit omits the Authorization
     * header when it is null.
     */
    @FormUrlEncoded
    @POST("/pad/api/intern/user/logout")
    fun loginOut(@Header("Authorization") authorization: String?, @FieldMap map: TreeMap<String, String>): Call<CommonResponse<Any>>

    /**
     * 获取获取账号注销链接的地址
     */
    @GET("/api/intern/user/userCancelUrl")
    fun getUserCancelUrl(): Call<CommonResponse<GetCancelUrlResponse>>
}
