package com.melderio.cyvonex.engine.business.services;

import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Requests shared by several business screens (common host).
 */
public interface CommonService {

    /**
     * The family's children; map carries the signed timestamp.
     */
    @GET("/app/api/intern/family/getDetail")
    Call<CommonResponse<StudentList>> getChildListData(@QueryMap Map<String, String> map);

    /**
     * Whether the signed-in parent has bought no course yet.
     */
    @GET("/app/api/intern/parent/isUnpaidUser")
    Call<CommonResponse<Boolean>> verifyUnpaidUser();
}
