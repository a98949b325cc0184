package com.cyvonex.middleware.playbacksdk.outer.interfaces;

/**
 * Adds callbacks around requesting video links; errors also carry a tag.
 */
public interface IVpsPlaybackCallback extends IPlaybackCallback {
    /**
     * 获取视频链接开始
     *
     * @param url
     */
    void onVpsRequestStart(String url);

    /**
     * 获取视频链接请求成功
     *
     * @param code 返回的状态码
     * @param data
     */
    void onVpsRequestSucc(int code, String data);

    /**
     * 请求视频链接失败
     *
     * @param code 返回的状态码
     * @param data
     * @param tag
     */
    void onVpsRequestError(int code, String data, String tag);
}
