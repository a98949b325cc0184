/*
 * Adapts a VKVideoView to the player interfaces: playback, duration, position and capability calls
 * go straight to the view, while this class keeps the prepared, seek and buffering flags. The
 * view's IMediaPlayer is fetched lazily and cached. Incoming callbacks count only when they carry
 * that same instance, so events from a released player are ignored. release() drops the cache, so
 * the next setPrepared or checkPlayer call fetches a new one.
 */
package com.cyvonex.middleware.playbacksdk.player.media;

import com.cyvonex.middleware.playbacksdk.player.Role;
import com.cyvonex.middleware.playbacksdk.utils.L;
import com.cyvonex.middleware.playbacksdk.weidget.VKVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VKMediaPlayer extends BaseMediaPlayer {
    private String tag;
    /**
     * Cached from the view; it is null until setPrepared or checkPlayer runs, and null again after
     * release.
     */
    private IMediaPlayer mediaPlayer;
    private VKVideoView vkVideoView;

    public VKMediaPlayer(VKVideoView vkVideoView, Role role) {
        tag = getClass().getSimpleName();
        this.vkVideoView = vkVideoView;
        this.role = role;
    }

    public static VKMediaPlayer createPlayer(VKVideoView vkVideoView, Role role) {
        return new VKMediaPlayer(vkVideoView, role);
    }

    @Override
    public boolean setPrepared(IMediaPlayer mp) {
        // An already prepared player returns before any identity check, so later callbacks cannot
        // unset the flag.
        if (isPrepared()) return true;
        if (mediaPlayer == null) {
            mediaPlayer = vkVideoView.getMediaPlayer();
        }
        // This is a reference identity check: a callback from any other player instance leaves the
        // flag false, and the call returns false.
        if (mp == mediaPlayer) {
            setPrepared(true);
            L.i(tag, role + "---->prepared ok");
        } else {
            L.e(tag, role + "------>not ok");
        }
        return isPrepared();
    }

    @Override
    public void bufferStart(IMediaPlayer mp) {
        if (mp == mediaPlayer) {
            buffering = true;
        }
    }

    @Override
    public boolean bufferEnd(IMediaPlayer mp) {
        // Returns false only while buffering and when mp is a different player, and buffering then
        // stays true. For example, buffering with a stale player gives false; buffering with the
        // cached player clears the flag and gives true; not buffering always gives true.
        if (buffering)
            if (mp == mediaPlayer) {
                buffering = false;
            } else {
                return false;
            }
        return true;
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        // The base hook does nothing, so the listener takes effect only through the view.
        super.setOnInfoListener(listener);
        vkVideoView.setOnInfoListener(listener);
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener(listener);
        vkVideoView.setOnErrorListener(listener);
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(listener);
        vkVideoView.setOnPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(listener);
        vkVideoView.setOnCompletionListener(listener);
    }

    @Override
    public void setUrl(String videoUrl) {
        vkVideoView.setVideoPath(videoUrl);
    }

    @Override
    public void release() {
        // Clears the cached player and the prepared flag after releasing the view, so the next
        // player obtained from the view must pass setPrepared again.
        vkVideoView.release(true);
        mediaPlayer = null;
        setPrepared(false);
    }

    @Override
    public void retry() {
        release();
    }

    @Override
    public void start() {
        vkVideoView.start();
    }

    @Override
    public void pause() {
        vkVideoView.pause();
    }

    @Override
    public int getDuration() {
        return vkVideoView.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return vkVideoView.getCurrentPosition();
    }

    @Override
    public void seekTo(int position) {
        // Clears prepared before seeking, so setPrepared(mp) must confirm the player again after
        // the seek.
        setPrepared(false);
        vkVideoView.seekTo(position);

    }

    @Override
    public boolean isPlaying() {
        return vkVideoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return vkVideoView.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        return vkVideoView.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return vkVideoView.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return vkVideoView.canSeekForward();
    }

    @Override
    public int getAudioSessionId() {
        return vkVideoView.getAudioSessionId();
    }

    @Override
    public void checkPlayer() {
        if (mediaPlayer == null) mediaPlayer = vkVideoView.getMediaPlayer();
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
