/*
 * Retrofit call for classroom data. Each argument becomes a query parameter, and the leading slash
 * resolves the path from the host root.
 */
package com.cyvonex.playback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveService {
    @GET("/pad/api/room/getMobileRequest")
    Call<LiveBean> getClassRoom(
            @Query("timestamp") String timestamp,
            @Query("classId") String classId,
            @Query("sign") String sign);

}
