/*
 * Retrofit definition of the version-status GET request, sending a timestamp and its signature as
 * query parameters.
 */
package com.melderio.cyvonex.engine.upgrade.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpGradeService {
    @GET("/app/version/status")
    Call<UpGradeBean> upGrade(@Query("timestamp") String timestamp,
                              @Query("sign") String sign);
}
