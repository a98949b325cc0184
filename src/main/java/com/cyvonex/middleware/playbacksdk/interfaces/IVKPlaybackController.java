/*
 * Controller contract joining the listener setters and player controls with setup from a list of
 * URL managers, a sync info snapshot, a min/max position pair, and preparation, buffering, naming
 * and waiting calls that each take the IMediaPlayer concerned.
 */
package com.cyvonex.middleware.playbacksdk.interfaces;

import com.cyvonex.middleware.playbacksdk.player.controller.PlaybackVideoUrlManager;
import com.cyvonex.middleware.playbacksdk.player.sync.SyncInfo;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IVKPlaybackController extends IPlayStateListener,IPlaybackPlayer{
    void setUrls(List<PlaybackVideoUrlManager.UrlManager> urls);

    void checkPlayer();

    int[] getMinAndMaxPosition();

    SyncInfo getSyncInfo();


    boolean isPrepared(IMediaPlayer iMediaPlayer);

    boolean bufferEnd(IMediaPlayer mp);

    void bufferStart(IMediaPlayer mp);

    String getMediaName(IMediaPlayer mp);
    void playerWait(IMediaPlayer mp);
    void prepare();
}
