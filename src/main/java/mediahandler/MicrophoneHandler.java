package mediahandler;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.ViewGroup;

import java.io.IOException;

import mediabridge.MediaCallback;
import mediabridge.MediaHandler;

import v1.MediaControl;

/**
 * H5MediaView's type 0: the page's audio. It gives the page its control as soon as it is made and
 * reports each change of the audio's state with the url playing.
 */
public class MicrophoneHandler extends MediaHandler implements MediaControl {
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_PREPARING = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_PAUSED = 5;
    public static final int STATUS_FINISHED = 6;
    public static final int STATUS_ERROR = 7;

    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean playWhenPrepared;
    private float rate = 1f;
    private float playerRate = 1f;

    public MicrophoneHandler(Context context, ViewGroup container, MediaCallback callback) {
        super(context, container, callback);
        callback.canControl(this);
    }

    @Override
    public void audioSetUrl(String url, boolean autoPlay) {
        release();
        this.url = url;
        playWhenPrepared = autoPlay;
        player = new MediaPlayer();
        playerRate = 1f;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> callback.updateAudioStatus(STATUS_FINISHED, this.url));
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            callback.updateAudioStatus(STATUS_ERROR, this.url);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
            callback.updateAudioStatus(STATUS_PREPARING, url);
        } catch (IOException | IllegalArgumentException e) {
            release();
            callback.updateAudioStatus(STATUS_ERROR, url);
        }
    }

    private void start() {
        if (rate != playerRate) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(rate));
            playerRate = rate;
        }
        player.start();
        callback.updateAudioStatus(STATUS_PLAYING, url);
    }

    @Override
    public void audioPlay() {
        if (player == null) {
            return;
        }
        if (prepared) {
            start();
        } else {
            playWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            callback.updateAudioStatus(STATUS_PAUSED, url);
        }
    }

    @Override
    public void audioCancel() {
        if (player != null) {
            release();
            callback.updateAudioStatus(STATUS_STOPPED, url);
        }
    }

    @Override
    public void setRate(float rate) {
        this.rate = rate;
        if (prepared && player.isPlaying()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(rate));
            playerRate = rate;
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onDestroy() {
        release();
    }
}
