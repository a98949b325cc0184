/*
 * Declares Retrofit suspend calls for the family details, the avatar list and the
 * displayLexileEntry flag for a parent. Each call returns its payload wrapped in CommonResponse.
 */
package com.melderio.cyvonex.engine.children.api

import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.children.dto.DisplayRoutineEntryResp
import com.melderio.cyvonex.engine.children.dto.FamilyInfo
import com.melderio.cyvonex.engine.network.response.CommonResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ChildrenInfoService {
    /**
     * The leading slash makes each path resolve from the host of the base URL, dropping any path
     * the base URL carries.
     */
    @GET("/app/api/intern/family/getDetail")
    suspend fun getFamilyInfo(): CommonResponse<FamilyInfo>

    @GET("/app/jigsaw/avatars")
    suspend fun getChildHeaders():CommonResponse<ChildAvatarsResp.Data>


    @GET("/api/lexile/times/displayRoutineEntry")
    suspend fun displayLexileEntry(@Query("parentId") parentId: String,): CommonResponse<DisplayRoutineEntryResp>
}
