// Stand-in for GSYVideoPlayer (not served): the base of the video managers and the default manager
// in one (GSYVideoBaseManager and GSYVideoManager, whose instance() it keeps; the fork names it
// video.base.GSYVideoManager). It keeps the application context, plays one url at a time through
// the ijkplayer stand-in (as GSY's IjkPlayerManager does) and hands the player's events to the
// player view that asked for it; it also clears the video cache that the player's cache proxy
// writes (md5 of the url, plus its extension, under video-cache).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    protected Context context;
    protected IMediaPlayer mediaPlayer;
    protected GSYBaseVideoPlayer listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Drops the player that is playing and prepares url for the given player view. */
    public void prepare(String url, GSYBaseVideoPlayer listener) {
        releaseMediaPlayer();
        this.listener = listener;
        IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mediaPlayer == mp && this.listener != null) {
                this.listener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mediaPlayer == mp && this.listener != null) {
                this.listener.onAutoCompletion();
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mediaPlayer == mp && this.listener != null) {
                this.listener.onBufferingUpdate(percent);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mediaPlayer == mp && this.listener != null) {
                this.listener.onError(what, extra);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mediaPlayer == mp && this.listener != null) {
                this.listener.onInfo(what, extra);
            }
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
    }

    /** With no cacheDir, the default cache folder; with no url, every file in it. */
    public void clearCache(Context context, File cacheDir, String url) {
        File dir = cacheDir;
        if (dir == null) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(base, "video-cache");
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        String prefix = url == null || url.isEmpty() ? null : md5(url);
        for (File file : files) {
            if (prefix == null || file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
