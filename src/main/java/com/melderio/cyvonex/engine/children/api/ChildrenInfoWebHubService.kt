/*
 * Declares Retrofit suspend POST calls that create or edit a child. Both send a
 * ChildAvatarsResp.ChildInfo as the request body and read a ChildCreateDataResp wrapped in
 * CommonResponse.
 */
package com.melderio.cyvonex.engine.children.api

import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.children.dto.ChildCreateDataResp
import com.melderio.cyvonex.engine.network.response.CommonResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface ChildrenInfoWebHubService {
    /**
     * 创建孩子信息
     */
    @POST("/webhub/app/userCenter/student/create")
    suspend fun createChildrenInfo(@Body body: ChildAvatarsResp.ChildInfo): CommonResponse<ChildCreateDataResp>


    /**
     * 更新孩子信息
     */
    @POST("/webhub/app/userCenter/student/edit")
    suspend fun editChildrenInfo(@Body body: ChildAvatarsResp.ChildInfo): CommonResponse<ChildCreateDataResp>


}
