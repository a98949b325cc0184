/*
 * Declares Retrofit endpoints for the video center: one fetches categories filtered by resource
 * type, the other pages through the media in one category. Each method returns an unexecuted Call,
 * so no request is sent until the caller enqueues or executes it.
 */
package com.melderio.cyvonex.engine.study_home.services

import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.study_home.model.MediaListData
import com.melderio.cyvonex.engine.study_home.model.VideoListCategory
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoRoomService {

    /*获取视频中心分类列表*/
    @GET("/api/multimedia/categories")
    fun getCategories(@Query("resourceType") resourceType: Int): Call<CommonListResponse<VideoListCategory?>>

    /*获取视频列表*/
    @GET("/api/multimedia/streamOfMultiResource")
    fun getMediaList(@Query("categoryId") categoryId: Int,
                     @Query("startIndex") startIndex: Int,
                     @Query("expectationCount") pageSize: Int = 12): Call<CommonResponse<MediaListData?>>
}
