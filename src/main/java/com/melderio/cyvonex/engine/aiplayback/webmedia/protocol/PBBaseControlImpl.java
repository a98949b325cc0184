/*
 * A no-op implementation of PBIClassControl in which every method body is empty. Subclasses
 * override only the commands they handle, and every other command is silently ignored. The
 * commands form groups: single-URL playback, rp and sk operations on PBMedia lists, raw sk data
 * pushes, audio calls, and URL preloading.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.protocol;

import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBBaseConfig;
import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBMedia;
import com.taobao.weex.bridge.JSCallback;

import java.util.List;

public class PBBaseControlImpl implements PBIClassControl {
    @Override
    public void onDestroy() {

    }

    @Override
    public void setUrl(String url) {

    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void seek(float second) {

    }

    @Override
    public void rate(float rate) {

    }

    @Override
    public void rpPrepareMedias(List<PBMedia> mediaList) {

    }

    @Override
    public void rpConfig(List<PBMedia> mediaList) {

    }

    @Override
    public void rpPlayMedias(List<PBMedia> mediaList) {

    }

    @Override
    public void rpPause(List<PBMedia> mediaList) {

    }

    @Override
    public void rpResume(List<PBMedia> mediaList) {

    }

    @Override
    public void rpSeek(List<PBMedia> mediaList) {

    }

    @Override
    public void rpDestroyMedia(List<PBMedia> mediaList) {

    }

    @Override
    public void rpCreateMedia(List<PBMedia> mediaList) {

    }

    @Override
    public void rpDestroyAllMedias() {

    }

    @Override
    public void rpGetCurrentBuffer(PBMedia media) {

    }

    /**
     * The interface names this parameter timeMilSeconds, so the value is in milliseconds.
     */
    @Override
    public void rpSetCanPlayBufferLength(long rpSetCanPlayBufferLength) {

    }

    @Override
    public void rpGetCurrentBuffers(List<PBMedia> mediaList) {

    }

    @Override
    public void skHostJson(String mediaList) {

    }

    @Override
    public void skPrepareMedias(List<PBMedia> mediaList) {

    }

    @Override
    public void skConfig(List<PBMedia> mediaList) {

    }

    @Override
    public void skPlayMedias(List<PBMedia> mediaList) {

    }

    /**
     * finalTime corresponds to the interface's index parameter.
     */
    @Override
    public void skSeek(List<PBMedia> mediaList, int finalTime) {

    }

    @Override
    public void skPause(List<PBMedia> mediaList) {

    }

    @Override
    public void skResume(List<PBMedia> mediaList) {

    }

    @Override
    public void skDestroyMedia(List<PBMedia> createInfo) {

    }

    /**
     * Never invokes the JSCallback, so a caller waiting on it gets no reply unless a subclass
     * calls it.
     */
    @Override
    public void skCreateMedia(List<PBMedia> createInfo, JSCallback callback) {

    }

    @Override
    public void skDestroyAllMedias() {

    }

    /**
     * Drops the pushed bytes. An override receives a stream id, a byte array, and the pos and size
     * values passed with it.
     */
    @Override
    public void skPushVideoData(String id, byte[] data, int pos, int size) {

    }

    @Override
    public void skOnlyConfig(List<PBBaseConfig> mediaList) {

    }

    @Override
    public void prepareMedia(String mediaUrl, long duration) {

    }

    @Override
    public void playMedia(String mediaUrl, long duration) {

    }

    @Override
    public void audioPlay() {

    }

    @Override
    public void audioCancel() {

    }

    /**
     * The second argument is isPlay in the interface and immediateCancel here, and both are
     * ignored.
     */
    @Override
    public void audioSetUrl(String url, boolean immediateCancel) {

    }

    @Override
    public void preloadMedias(String[] mediaList) {

    }

    @Override
    public void cancelPreloadMedias(String[] mediaList) {

    }
}
