/*
 * A command interface through which callers drive native media: single-URL playback, rp and sk
 * operations on PBMedia lists, raw data pushes for sk streams, audio-only calls, and URL
 * preloading. PBH5MediaView holds one as its controller. It creates a PBVideoControl for
 * TYPE_SY_REPLAY and calls onDestroy on teardown.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.protocol;

import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBBaseConfig;
import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBMedia;
import com.taobao.weex.bridge.JSCallback;

import java.util.List;

public interface PBIClassControl {

    /**
     * PBH5MediaView calls this before MediaManager.releaseAll().
     */
    void onDestroy();

    void setUrl(String url);

    void play();

    void pause();

    void cancel();

    void reset();

    /**
     * @param second 单位秒
     */
    void seek(float second);

    /**
     * 预留，属于h5控件的属性，并非播放属性
     *
     * @param rate
     */
    void rate(float rate);

    /**
     * 远控 & 本地 prepare
     *
     * @param mediaList
     */
    void rpPrepareMedias(List<PBMedia> mediaList);

    void rpConfig(List<PBMedia> media);

    void rpPlayMedias(List<PBMedia> media);

    void rpPause(List<PBMedia> media);

    void rpResume(List<PBMedia> media);

    void rpSeek(List<PBMedia> media);

    void rpDestroyMedia(List<PBMedia> media);

    void rpCreateMedia(List<PBMedia> media);

    void rpDestroyAllMedias();

    void rpGetCurrentBuffer(PBMedia media);

    /**
     * The argument is a length of time in milliseconds, as its name shows.
     */
    void rpSetCanPlayBufferLength(long timeMilSeconds);

    void rpGetCurrentBuffers(List<PBMedia> media);

    void skHostJson(String media);

    /**
     * 远控 & 本地 prepare
     *
     * @param mediaList
     */
    void skPrepareMedias(List<PBMedia> mediaList);

    void skConfig(List<PBMedia> media);

    void skPlayMedias(List<PBMedia> media);

    void skSeek(List<PBMedia> media, int index);

    void skPause(List<PBMedia> media);

    void skResume(List<PBMedia> media);

    void skDestroyMedia(List<PBMedia> media);

    /**
     * The only command that takes a Weex bridge JSCallback for a reply.
     */
    void skCreateMedia(List<PBMedia> media, JSCallback callback);

    void skDestroyAllMedias();

    /**
     * The stream id names the target stream, and pos and size come with the byte array.
     */
    void skPushVideoData(String streamId,byte[] data,int pos,int size);

    void skOnlyConfig(List<PBBaseConfig> media);

    /**
     * The long argument is named until here and duration in PBBaseControlImpl.
     */
    void prepareMedia(String url, long until);

    void playMedia(String url, long until);

    void audioPlay();

    void audioCancel();

    void audioSetUrl(String url, boolean isPlay);

    void preloadMedias(String[] urls);

    void cancelPreloadMedias(String[] url);

}
