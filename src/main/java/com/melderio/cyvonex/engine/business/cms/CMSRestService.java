package com.melderio.cyvonex.engine.business.cms;

import com.melderio.cyvonex.engine.business.bean.BusinessBasicConfigResp;
import com.melderio.cyvonex.engine.business.bean.LinkUrlResp;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.google.gson.JsonObject;

import retrofit2.b_2;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints are relative to the host given to RequestUtil. getBusinessBasicConfig takes the site
 * code as its path segment.
 */
public interface CMSRestService {

    @GET("/app/api/intern/user/getCmsContent")
    b_2<CommonResponse<JsonObject>> getContent(@Query("key") String key);

    @GET("/api/platform/businessBasic/config/{code}")
    b_2<CommonResponse<BusinessBasicConfigResp>> getBusinessBasicConfig(@Path("code") String code);

    // 隐私政策
    @GET("/app/config/privacyPolicyUrl")
    b_2<CommonResponse<LinkUrlResp>> getPrivacyPolicy();
}
