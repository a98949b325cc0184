/*
 * Retrofit service fetching media info from a per-call URL as an Observable.
 */
package com.cyvonex.middleware.playbacksdk.api;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface PlaybackReplayService {
    @GET
    Observable<MediaInfoResp> getMediaInfo(@Url String url);
}
