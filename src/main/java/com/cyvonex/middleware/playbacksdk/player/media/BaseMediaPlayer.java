/*
 * Holds the shared state flags and default behavior for players that act both as a MediaController
 * control and as a play-state listener. Subclasses set the flags through the setters and override
 * the media-player and listener hooks, which here do nothing or return null or false.
 */
package com.cyvonex.middleware.playbacksdk.player.media;

import android.widget.MediaController;

import com.cyvonex.middleware.playbacksdk.interfaces.IPlayStateListener;
import com.cyvonex.middleware.playbacksdk.interfaces.IVKPlayer;
import com.cyvonex.middleware.playbacksdk.player.Role;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BaseMediaPlayer implements MediaController.MediaPlayerControl, IPlayStateListener, IVKPlayer {

    /**
     * Set only through setPrepared(boolean) and read by isPrepared.
     */
    protected boolean prepared;

    protected boolean seekComplete;

    /**
     * Written directly by subclasses and has no accessor here.
     */
    protected boolean buffering;

    public Role role;

    /**
     * By default there is no underlying player; subclasses return their own.
     */
    public IMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isSeekComplete() {
        return seekComplete;
    }

    @Override
    public boolean setPrepared(IMediaPlayer mp) {
        return false;
    }

    @Override
    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    @Override
    public void setSeek(boolean seeked) {
        this.seekComplete = seeked;
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    }
}
