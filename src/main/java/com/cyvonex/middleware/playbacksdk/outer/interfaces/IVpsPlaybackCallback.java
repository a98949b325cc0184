package com.cyvonex.middleware.playbacksdk.outer.interfaces;

/**
 * Adds callbacks around requesting video links; errors also carry a message.
 */
public interface IVpsPlaybackCallback extends IPlaybackCallback {
    /**
     * 获取视频链接开始
     *
     * @param authCode
     */
    void onVpsRequestStart(String authCode);

    /**
     * 获取视频链接请求成功
     *
     * @param code 返回的状态码
     * @param authCode
     */
    void onVpsRequestSucc(int code, String authCode);

    /**
     * 请求视频链接失败
     *
     * @param code 返回的状态码
     * @param authCode
     * @param message
     */
    void onVpsRequestError(int code, String authCode, String message);
}
