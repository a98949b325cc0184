package com.melderio.cyvonex.engine.aiplayback.webmedia.protocol;

import android.app.Dialog;

import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBMedia;

import java.util.List;

/**
 * Events sent back from a PBIClassControl to its page. The rp and sk methods report on media lists
 * of those kinds. updateMediaStatus and updateMediaTime report a secondary stream identified by
 * streamId.
 */
public interface PBIClassCallback {

    /**
     * 当player加载完成后的视频信息
     */
    void videoInfo(float width, float height);

    /**
     * 视频每秒的时间播放时间
     *
     * @param time 秒
     */
    void updateTime(float time);

    /**
     * 视频状态
     *
     * @param state 具体状态
     */
    void updateVideoStatus(int state);

    /**
     * 多媒体控制一级对象
     *
     * @param video
     */
    void canControl(PBIClassControl video);

    /**
     * 远程自己的状态 - 一级状态
     *
     * @param media
     */
    void rpMediaStatus(PBMedia media);

    /**
     * 远程自己的当前播放为止，timeMs & duration
     *
     * @param media
     */
    void rpMediaProgress(PBMedia media);

    /**
     * 当当前缓存认为可播放，通知上层
     *
     * @param media
     */
    void rpCanPlay(PBMedia media);

    /**
     * 远程自己完成seek
     *
     * @param media
     */
    void rpSeekOver(PBMedia media);

    /**
     * 返回当前缓存信息
     *
     * @param rpReturnCurrentBuffer
     */
    void rpReturnCurrentBuffer(PBMedia rpReturnCurrentBuffer);

    /**
     * List form of rpReturnCurrentBuffer, with one entry per media.
     */
    void rpReturnCurrentBuffers(List<PBMedia> rpReturnCurrentBuffer);

    /**
     * sk状态
     *
     * @param media
     */
    void skMediaStatus(PBMedia media);

    /**
     * sk时间及进度
     *
     * @param media
     */
    void skMediaProgress(PBMedia media);

    /**
     * 每一次sk媒体seek完成都返回
     *
     * @param media
     */
    void skSeekOver(PBMedia media);

    /**
     * sk 整体全部seek完成！
     */
    void skAllSeekOver(PBMedia hostMedia, int index);

    /**
     * 模拟H5一样，分主副功能
     * 副功能状态
     *
     * @param state
     * @param streamId
     */
    void updateMediaStatus(int state, String streamId);

    /**
     * 副功能进度
     *
     * @param duration
     * @param currentPosition
     * @param streamId
     */
    void updateMediaTime(double duration, double currentPosition, String streamId);

    /**
     * 只关注audio状态
     *
     * @param state
     */
    void updateAudioStatus(int state);

    /**
     * Unlike updateTime, no unit is stated for this position.
     */
    void updateAudioTime(float position);

    void dismissWifiDialog(boolean dismiss);

    /**
     * Hands over the Dialog itself, so the receiver decides when to show it.
     */
    void showWifiDialog(Dialog media);

    void mediaReady(String url);
}
