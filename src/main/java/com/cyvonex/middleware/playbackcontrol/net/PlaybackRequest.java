/*
 * Issues the two playback HTTP requests and passes the results to an IReqCallback. Each call
 * builds a new Retrofit client whose base URL HostManager supplies for the host class's model key.
 * The client parses JSON with Gson and exposes RxJava Observables. Work runs on the IO scheduler
 * and results arrive on the Android main thread. A failed request is resubscribed up to three
 * times before the caller's onError fires.
 */
package com.cyvonex.middleware.playbackcontrol.net;

import android.content.Context;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;
import com.cyvonex.middleware.playbackcontrol.net.bean.GatewayResponseBean;
import com.cyvonex.middleware.playbackcontrol.net.bean.VKMiddleRoomInfoResp;
import com.cyvonex.middleware.playbackcontrol.net.helper.CommonParams;
import com.cyvonex.middleware.playbackcontrol.net.helper.PlaybackAltarHost;
import com.cyvonex.middleware.playbackcontrol.net.helper.PlaybackInvokerHost;
import com.cyvonex.middleware.playbackcontrol.net.vkhostutil.HostManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:网络请求
 */
@Instrumented
public class PlaybackRequest {

    /**
     * 获取回放器 中间网关层的数据，包括回放时长，提示文案，此接口多贝回放使用
     *
     * @param context
     * @param classId
     * @param studentId
     * @param callback
     */
    public static void getGatewayData(Context context, String classId, String studentId, IReqCallback<GatewayResponseBean> callback) {

        // Every URL defined in PlaybackInvokerHost ends with "/", which Retrofit's baseUrl
        // requires so that relative endpoint paths append correctly.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHost(PlaybackInvokerHost.model))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // Retrofit2Instrumentation.build is used in place of builder.build() so the monitoring
        // agent can hook the client; create then generates the PlaybackService implementation.
        PlaybackService service = Retrofit2Instrumentation.build(builder)
                .create(PlaybackService.class);

        // The query map and headers are read from the Context once, when this chain is built, and
        // retries reuse them. subscribeOn(io) keeps networking off the main thread, and
        // observeOn(mainThread) lets callbacks touch views. retry(3) resubscribes after a failure,
        // so a single call can send up to four requests before onError reaches the caller.
        service.getPlaybackData(classId, studentId,
                CommonParams.getCommmonParams(context), CommonParams.getCommmonHeader(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Subscriber<GatewayResponseBean>() {
                    // Completion is ignored; the caller learns of success only through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error code is always 0 here; only the throwable's message is passed
                        // on, and that message may be null.
                        callback.onError(0, e.getMessage());
                    }

                    @Override
                    public void onNext(GatewayResponseBean data) {
                        // The bean is forwarded unchecked, so a non-success code or null data must
                        // be handled by the callback.
                        callback.onResponse(data);
                    }
                });
    }

    /**
     * 获取回放器非 中间网关层的数据，包括等王的网络推流，TL课件数据
     *
     * @param context
     * @param roomId
     * @param appId
     * @param token
     * @param clientId
     * @param protocol
     * @param classType
     * @param role
     * @param completeReplay
     * @param userId
     * @param userName
     * @param callback
     */
    public static void getMiddleRoomInfoData(Context context, String roomId, String appId, String token,
                                             String clientId, String protocol, String classType, String role,
                                             String completeReplay, String userId, String userName,
                                             IReqCallback<VKMiddleRoomInfoResp> callback) {

        // The base URL comes from the altar host definition, looked up by its model key in the
        // same way as the gateway request.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHost(PlaybackAltarHost.model))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        PlaybackService service = Retrofit2Instrumentation.build(builder)
                .create(PlaybackService.class);

        // The timestamp query value is the constant literal shown, identical on every call, while
        // all other values come from the arguments.
        service.getPlayBackUrl(roomId, appId, token, clientId, protocol, classType, role, completeReplay, userId, userName, "111111")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Subscriber<VKMiddleRoomInfoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same mapping as the gateway request: code 0 plus the possibly null
                        // throwable message, sent after the retries are used up.
                        callback.onError(0, e.getMessage());
                    }

                    @Override
                    public void onNext(VKMiddleRoomInfoResp data) {
                        // The response is forwarded as is; any validation of its content is left
                        // to the callback.
                        callback.onResponse(data);
                    }
                });

    }


}
