/*
 * Contract for one player wrapper tracking prepared and seek-complete flags, taking a video URL,
 * and handling buffering start and end, retry and release.
 */
package com.cyvonex.middleware.playbacksdk.interfaces;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IVKPlayer {
    void setPrepared(boolean prepared);

    void setSeek(boolean seek);

    void setUrl(String videoUrl);

    boolean setPrepared(IMediaPlayer iMediaPlayer);

    boolean isPrepared();

    boolean isSeekComplete();

    void checkPlayer();

    void release();

    boolean bufferEnd(IMediaPlayer mp);

    void bufferStart(IMediaPlayer mp);

    void retry();
}
