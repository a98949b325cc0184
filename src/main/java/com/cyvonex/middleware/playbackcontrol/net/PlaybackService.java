package com.cyvonex.middleware.playbackcontrol.net;

import com.cyvonex.middleware.playbackcontrol.net.bean.GatewayResponseBean;
import com.cyvonex.middleware.playbackcontrol.net.bean.VKMiddleRoomInfoResp;
import com.cyvonex.middleware.playbackcontrol.net.helper.PlaybackAltarHost;
import com.cyvonex.middleware.playbackcontrol.net.helper.PlaybackInvokerHost;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Description: 请求接口service层管理类
 */
public interface PlaybackService {

    /**
     * 获取回放器 中间网关层的数据，包括回放时长，提示文案，此接口多贝回放使用
     *
     * @param header 公共头
     * @param params 公共参数
     * @return
     */
    @GET(PlaybackInvokerHost.gatewayUrl)
    Observable<GatewayResponseBean> getPlaybackData(@Path(value = "classId") String classId,
                                                    @Query(value = "studentId") String studentId,
                                                    @QueryMap Map<String, String> params,
                                                    @HeaderMap Map<String, String> header);

    /**
     * 获取回放器非 中间网关层的数据，包括等王的网络推流，TL课件数据
     *
     * @return
     */
    @GET(PlaybackAltarHost.getPlayBackUrl)
    Observable<VKMiddleRoomInfoResp> getPlayBackUrl(@Query(value = "roomId") String roomId,
                                                    @Query(value = "appid") String appid,
                                                    @Query(value = "token") String token,
                                                    @Query(value = "clientId") String clientId,
                                                    @Query(value = "protocol") String protocol,
                                                    @Query(value = "classType") String classType,
                                                    @Query(value = "role") String role,
                                                    @Query(value = "completeReplay") String completeReplay,
                                                    @Query(value = "userId") String userId,
                                                    @Query(value = "userName") String userName,
                                                    @Query(value = "timestamp") String timestamp
    );
}
