/*
 * One constant per PlayBack JavaScript command except the heartbeat, set as the type of each
 * posted PlayBackData.
 */
package com.melderio.cyvonex.engine.aiplayback.ui.bean;

/**
 * H5 传给Native 的方法类型
 */
public enum PlayBackJsType {
    createMedia,
    destroyMedias,
    destroyAllMedias,
    prepareMedia,
    playMedia,
    pause,
    resume,
    seek,
    config,
    pageBack,

    /**
     * h5 获取缓冲区
     */
    getCurrentBuffer,
    /**
     * 设置可开始播放的缓冲长度
     */
    setCanPlayBufferLength,

}
