/*
 * Retrofit declarations for the two GET endpoints that PlaybackRequest calls. Each returns an
 * RxJava Observable, fills its path from the ids, and adds extra query pairs and headers from the
 * maps.
 */
package com.cyvonex.playback.net;

import com.cyvonex.playback.net.bean.resp.StarResponseBean;
import com.cyvonex.playback.net.bean.resp.VKRoomInfoResp;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PlaybackService {
    @GET("api/noncore/class/{classId}/student/{studentId}/room/info")
    Observable<VKRoomInfoResp> getRoomInfo(@Path("classId") String classId,@Path("studentId") String studentId,@QueryMap Map<String, String> params, @HeaderMap Map<String, String> header);

    /**
     * Here studentId is sent as a query parameter, e.g. ?studentId=42, not as a path segment.
     */
    @GET("api/learning/class/{classId}/stars/info")
    Observable<StarResponseBean> getStarData(@Path("classId") String classId, @Query("studentId") String studentId, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> header);
}
