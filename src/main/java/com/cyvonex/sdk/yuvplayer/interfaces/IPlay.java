/*
 * Declares what a player offers its callers: lifecycle control, feeding raw PCM audio tagged with
 * a role code, feeding raw YUV frames with their dimensions, online and offline notices, and error
 * reporting through a listener.
 */
package com.cyvonex.sdk.yuvplayer.interfaces;

import androidx.annotation.Keep;

import callback.PlayErrorListener;

@Keep
public interface IPlay {

    /**
     * 启动
     */
    public void start();

    /**
     *停止
     */
    public void stop();

    /**
     *释放
     */
    public void release();

    /**
     * 推送pcm数据
     */
    public void pushPcmData(int role, byte[] data);

    /**
     * 推送yuv数据
     */
    public void pushVideoData(byte[] data, int width, int height);

    /**
     * 上线
     */
    public void onLine();

    /**
     * 下线
     */
    public void offLine();

    public void setOnPlayErrorListener(PlayErrorListener listener);
}
