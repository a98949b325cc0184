package com.zalnotra.weplayer.weplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video view: the platform VideoView with a controller laid over it. It plays one address at a
 * time, from a start position, and tells its subclass when the video is prepared, plays, pauses
 * and stops.
 */
public class BaseWeVideoView extends FrameLayout {
    private static boolean isM3u8;
    private static boolean isM3u8Downed;

    protected final VideoView videoView;
    private PlayerConfig playerConfig;
    private View controller;
    private AbstractPlayer player;
    private String url;
    private long startPosition;
    private boolean fullScreen;

    public BaseWeVideoView(Context context) {
        this(context, null);
    }

    public BaseWeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            player = new AndroidMediaPlayer(mp);
            if (startPosition > 0) {
                mp.seekTo((int) startPosition);
            }
            onPrepared();
        });
        videoView.setOnCompletionListener(mp -> onStopped());
        videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            player = null;
            onStopped();
            return true;
        });
    }

    /** Streams are HLS (m3u8) playlists. */
    public static void setIsM3u8(boolean m3u8) {
        isM3u8 = m3u8;
    }

    /** The HLS stream was downloaded to the device before playing. */
    public static void setIsM3u8Downed(boolean downed) {
        isM3u8Downed = downed;
    }

    public void setPlayerConfig(PlayerConfig config) {
        playerConfig = config;
    }

    /** Lays the controller over the video, along the bottom. */
    public void setVideoController(View controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (controller instanceof VideoControllerHost) {
            ((VideoControllerHost) controller).setVideoView(this);
        }
    }

    protected void setUrl(String url) {
        this.url = url;
    }

    public void seekTo(long position) {
        startPosition = position;
        if (player != null) {
            videoView.seekTo((int) position);
        }
    }

    /** Starts playing; with reload, the address is opened again from the start position. */
    public void start(boolean reload) {
        if (url == null) {
            return;
        }
        if (reload || player == null) {
            player = null;
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.start();
        onPlaying();
    }

    public void pause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            onPaused();
        }
    }

    public void release() {
        videoView.stopPlayback();
        player = null;
        onStopped();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public AbstractPlayer getmMediaPlayer() {
        return player;
    }

    /** Full screen: the screen's system bars are hidden while the video plays. */
    public void startFullScreen() {
        if (fullScreen || !(getContext() instanceof Activity)) {
            return;
        }
        fullScreen = true;
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void stopFullScreen() {
        if (!fullScreen || !(getContext() instanceof Activity)) {
            return;
        }
        fullScreen = false;
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    protected void onPrepared() {
    }

    protected void onPlaying() {
    }

    protected void onPaused() {
    }

    protected void onStopped() {
    }

    /** A controller that drives the video view it is laid over. */
    public interface VideoControllerHost {
        void setVideoView(BaseWeVideoView videoView);
    }
}
