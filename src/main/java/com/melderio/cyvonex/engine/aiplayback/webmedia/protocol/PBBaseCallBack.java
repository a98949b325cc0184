/*
 * A no-op implementation of PBIClassCallback in which every method body is empty. A caller can
 * subclass it and override only the events it needs, such as time updates, rp and sk media
 * reports, stream status, or Wi-Fi dialog requests. Events that are not overridden are dropped.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.protocol;

import android.app.Dialog;

import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBMedia;

import java.util.List;

public class PBBaseCallBack implements PBIClassCallback {
    @Override
    public void videoInfo(float duration, float frame) {

    }

    @Override
    public void updateTime(float time) {

    }

    @Override
    public void updateVideoStatus(int status) {

    }

    @Override
    public void canControl(PBIClassControl video) {

    }

    @Override
    public void rpMediaStatus(PBMedia media) {

    }

    @Override
    public void rpMediaProgress(PBMedia media) {

    }

    @Override
    public void rpCanPlay(PBMedia media) {

    }

    @Override
    public void rpSeekOver(PBMedia media) {

    }

    @Override
    public void rpReturnCurrentBuffer(PBMedia media) {

    }

    @Override
    public void rpReturnCurrentBuffers(List<PBMedia> medias) {

    }

    @Override
    public void skMediaStatus(PBMedia media) {

    }

    @Override
    public void skMediaProgress(PBMedia media) {

    }

    @Override
    public void skSeekOver(PBMedia media) {

    }

    /**
     * The second argument is named seek here and index in the interface.
     */
    @Override
    public void skAllSeekOver(PBMedia hostMedia, int seek) {

    }

    @Override
    public void updateMediaStatus(int state, String streamId) {

    }

    @Override
    public void updateMediaTime(double duration, double currentPosition, String streamId) {

    }

    @Override
    public void updateAudioStatus(int state) {

    }

    @Override
    public void updateAudioTime(float position) {

    }

    @Override
    public void dismissWifiDialog(boolean dismiss) {

    }

    @Override
    public void showWifiDialog(Dialog media) {

    }

    /**
     * Receives the media list as a single String, and nothing parses it here.
     */
    @Override
    public void mediaReady(String mediaList) {
    }
}
