/*
 * Fetches media info over HTTP and hands the result to an IReqCallback on the Android main thread.
 * Each call builds a fresh Retrofit with Gson conversion and RxJava adaptation, wraps it through
 * Retrofit2Instrumentation and subscribes on the io scheduler. Any failure reaches the callback as
 * code -5 with the throwable's message.
 */
package com.cyvonex.middleware.playbacksdk.api;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;
import com.cyvonex.middleware.playbacksdk.utils.L;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

import rx.schedulers.Schedulers;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;

@Instrumented
public class PlaybackRequestAPi {
    /**
     * Retrofit requires a base URL; a relative url passed in is resolved against it, while an
     * absolute one replaces it.
     */
    private static final String BASE_URL = "http://playback-api.example/";

    public static void getMediaInfo(String url, final IReqCallback<MediaInfoResp> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit2Instrumentation.build(builder).create(PlaybackReplayService.class)
                .getMediaInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MediaInfoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("getMediaInfo:" + e.getMessage());
                        // -5 has the same value as ErrorInfo.ERROR_LOAD_ROOM.
                        callback.onError(-5, e.getMessage());
                    }

                    @Override
                    public void onNext(MediaInfoResp mediaInfoResp) {
                        // A null response is dropped, so neither callback method runs in that
                        // case.
                        if (mediaInfoResp != null) {
                            callback.onResponse(mediaInfoResp);
                        }
                    }
                });
    }
}
