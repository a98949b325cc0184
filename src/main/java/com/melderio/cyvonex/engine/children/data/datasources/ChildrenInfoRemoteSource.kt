/*
 * Turns the responses of two remote service interfaces into the plain payloads callers need.
 * Family, avatar and routine-entry lookups go through childrenInfoService, and creating or editing
 * a child goes through webHubService. Most methods cast the service result, read its data and
 * return null when that data is absent. displayLexileEntry instead returns a default pair.
 */
package com.melderio.cyvonex.engine.children.data.datasources

import com.melderio.cyvonex.engine.children.api.ChildrenInfoService
import com.melderio.cyvonex.engine.children.api.ChildrenInfoWebHubService
import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.children.dto.ChildCreateDataResp
import com.melderio.cyvonex.engine.children.dto.DisplayRoutineEntryResp
import com.melderio.cyvonex.engine.children.dto.FamilyInfo
import com.melderio.cyvonex.engine.children.dto.StudentInfo
import com.melderio.cyvonex.engine.network.response.CommonResponse
import javax.inject.Inject

class ChildrenInfoRemoteSource @Inject
constructor(
        private val childrenInfoService: ChildrenInfoService,
        private val webHubService: ChildrenInfoWebHubService
){

    suspend fun getChildrenList(): List<StudentInfo>? {
        // Returns null when data or its studentList is null. An empty list is returned unchanged.
        return (childrenInfoService.getFamilyInfo() as CommonResponse<FamilyInfo>).data?.studentList
    }

    suspend fun getChildrenAvatarList(): List<ChildAvatarsResp.Avatars>? {
        return (childrenInfoService.getChildHeaders() as CommonResponse<ChildAvatarsResp.Data>).data?.avatars
    }


    // A null response or null data yields null. Otherwise data must be a ChildCreateDataResp for
    // the cast to succeed.
    suspend fun createChildren(childInfo: ChildAvatarsResp.ChildInfo): ChildCreateDataResp? =
        (webHubService.createChildrenInfo(childInfo)?.data as ChildCreateDataResp?)

    suspend fun editChildrenInfo(childInfo: ChildAvatarsResp.ChildInfo): ChildCreateDataResp? =
            (webHubService.editChildrenInfo(childInfo)?.data as ChildCreateDataResp?)

    // Missing data or a null isShow gives false. The url is passed through as it is, so a null
    // data gives (false, null).
    suspend fun displayLexileEntry(parentId: String): Pair<Boolean, String?> =
            (childrenInfoService.displayLexileEntry(parentId) as CommonResponse<DisplayRoutineEntryResp>).data
        .let { (it?.isShow ?: false) to it?.url }
}
