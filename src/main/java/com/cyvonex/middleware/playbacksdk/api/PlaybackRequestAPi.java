package com.cyvonex.middleware.playbacksdk.api;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;
import com.cyvonex.middleware.playbacksdk.utils.L;

import retrofit2.adapter.rxjava.g_2;
import retrofit2.w_2;

import rx.schedulers.Schedulers;

import sc.a_2;

import tc.j_2;

@Instrumented
public class PlaybackRequestAPi {
    private static final String BASE_URL = "http://playback-api.example/";

    /**
     * Builds a new client on every call, using BASE_URL as the base for the given url.
     */
    public static void getMediaInfo(String url, final IReqCallback<MediaInfoResp> callback) {
        w_2.b_2 builder = new w_2.b_2()
                .c(BASE_URL)
                .b(a_2.a())
                .a(g_2.d());
        Retrofit2Instrumentation.build(builder).b(PlaybackReplayService.class)
                .getMediaInfo(url)
                .D(Schedulers.io())
                .o(vc.a_2.b())
                .B(new j_2<MediaInfoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("getMediaInfo:" + e.getMessage());
                        // Every failure reports -5, the same value as ErrorInfo.ERROR_LOAD_ROOM.
                        // The throwable's message may be null.
                        callback.onError(-5, e.getMessage());
                    }

                    @Override
                    public void onNext(MediaInfoResp mediaInfoResp) {
                        // A null response is dropped, so the callback gets no call at all in that
                        // case.
                        if (mediaInfoResp != null) {
                            callback.onResponse(mediaInfoResp);
                        }
                    }
                });
    }
}
