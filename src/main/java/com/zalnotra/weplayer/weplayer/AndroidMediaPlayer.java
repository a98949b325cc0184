package com.zalnotra.weplayer.weplayer;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

/**
 * AbstractPlayer over the platform MediaPlayer that a VideoView prepared.
 */
public class AndroidMediaPlayer extends AbstractPlayer {
    private final MediaPlayer mediaPlayer;

    public AndroidMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public void setSpeed(float speed) {
        boolean wasPlaying = mediaPlayer.isPlaying();
        PlaybackParams params = mediaPlayer.getPlaybackParams();
        mediaPlayer.setPlaybackParams(params.setSpeed(speed));
        if (!wasPlaying && speed != 0f) {
            mediaPlayer.pause();
        }
    }
}
