package com.cyvonex.middleware.playbacksdk.api;

import retrofit2.http.GET;
import retrofit2.http.Url;

import tc.d;

public interface PlaybackReplayService {
    @GET
    d<MediaInfoResp> getMediaInfo(@Url String url);
}
