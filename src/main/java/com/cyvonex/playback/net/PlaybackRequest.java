/*
 * Requests the classroom's room info and star data from the server and hands each result to an
 * IReqCallback. Each static method builds a new Retrofit client on the host that HostManager gives
 * for a fixed key, then creates PlaybackService. It adds the shared query parameters and headers
 * from CommonParams, runs the call on an I/O thread and delivers the result on the main thread.
 * Errors reach the callback with code 0 and the throwable's message, which may be null.
 */
package com.cyvonex.playback.net;

import android.content.Context;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;
import com.cyvonex.playback.net.bean.resp.StarResponseBean;
import com.cyvonex.playback.net.bean.resp.VKRoomInfoResp;
import com.cyvonex.playback.net.helper.CommonParams;
import com.cyvonex.playback.net.vkhostutil.HostManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;

@Instrumented
public class PlaybackRequest {

    /**
     * 获取房间内的老师和学生信息
     */
    public static void getRoomInfoData(Context context, String classId,String studentId, final IReqCallback<VKRoomInfoResp> callback) {
        // Gson turns the JSON body into the response bean, and the RxJava adapter lets
        // PlaybackService methods return an Observable.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHost("playback_Middle_demo"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // Building goes through the monitoring wrapper rather than builder.build() itself.
        Retrofit retrofit = Retrofit2Instrumentation.build(builder);
        PlaybackService playbackService = retrofit.create(PlaybackService.class);
        // retry(3) resubscribes after an error, which re-sends the request, so there are at most
        // four attempts; only the last failure reaches onError.
        playbackService.getRoomInfo(classId,studentId, CommonParams.getCommmonParams(context),CommonParams.getCommmonHeader(context))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .retry(3L)
                .subscribe(new Subscriber<VKRoomInfoResp>() {

                    // Nothing is done on completion; the result is delivered in onNext alone.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The code is fixed at 0, so callers cannot tell HTTP, network and parse
                        // errors apart by code.
                        callback.onError(0,e.getMessage());
                    }

                    @Override
                    public void onNext(VKRoomInfoResp resp) {
                        callback.onResponse(resp);
                    }
                });

    }

    /**
     * 获取星星
     */
    public static void getStarData(Context context, String classId, String studentId,final IReqCallback<StarResponseBean> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHost("playback_Middle_demo"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = Retrofit2Instrumentation.build(builder);
        PlaybackService playbackService = retrofit.create(PlaybackService.class);
        // Same chain as getRoomInfoData, with the same retry count and threads; only the endpoint
        // and the response bean differ.
        playbackService.getStarData(classId, studentId,CommonParams.getCommmonParams(context),CommonParams.getCommmonHeader(context))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .retry(3L)
                .subscribe(new Subscriber<StarResponseBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(0,e.getMessage());
                    }

                    @Override
                    public void onNext(StarResponseBean bean) {
                        callback.onResponse(bean);
                    }
                });

    }
}
