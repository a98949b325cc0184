/*
 * Retrofit declarations for the three CMS endpoints called by CMSContentHelper.load. Each returns
 * an unstarted Call that wraps a CommonResponse, and a request is sent only when the caller
 * enqueues or executes it.
 */
package com.melderio.cyvonex.engine.business.cms;

import com.melderio.cyvonex.engine.business.bean.BusinessBasicConfigResp;
import com.melderio.cyvonex.engine.business.bean.LinkUrlResp;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CMSRestService {

    /**
     * The key becomes a query parameter; getContent("CMS_Content") requests the path with
     * ?key=CMS_Content appended.
     */
    @GET("/app/api/intern/user/getCmsContent")
    Call<CommonResponse<JsonObject>> getContent(@Query("key") String key);

    /**
     * code replaces {code} in the path; Retrofit URL-encodes it by default.
     */
    @GET("/api/platform/businessBasic/config/{code}")
    Call<CommonResponse<BusinessBasicConfigResp>> getBusinessBasicConfig(@Path("code") String code);

    // 隐私政策
    @GET("/app/config/privacyPolicyUrl")
    Call<CommonResponse<LinkUrlResp>> getPrivacyPolicy();
}
