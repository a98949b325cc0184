package com.melderio.cyvonex.media.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import vlogcache.VlogCache;
import vlogplayer.VlogPlayerHolder;

/**
 * The player of one vlog page. Inside the vlog list (outsideVlogList false) a video loops; elsewhere
 * it plays once. displayMode 0 lets the picture fill a tall (wider than 16:9) screen, 1 keeps it in
 * a 16:9 box. A video that is stopped keeps its position in VlogCache and goes on from there when
 * it is played again.
 */
public class IjkVlogPlayer extends FrameLayout implements SurfaceHolder.Callback {
    public static boolean outsideVlogList = true;
    public static int displayMode = 1;

    private final SurfaceView surfaceView;
    private final TextView lockView;
    private IjkMediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private String url;
    private boolean prepared;
    private boolean playWhenPrepared;

    public IjkVlogPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        lockView = new TextView(context);
        lockView.setTextColor(Color.WHITE);
        lockView.setVisibility(GONE);
        addView(lockView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        VlogPlayerHolder.add(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (displayMode == 1) {
            int width = getMeasuredWidth();
            int height = Math.min(getMeasuredHeight(), width * 16 / 9);
            surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** A locked video shows its text instead of playing. */
    public void setLockText(String text) {
        lockView.setText(text);
        lockView.setVisibility(text == null ? GONE : VISIBLE);
    }

    /** Prepares url (again only if it changed) and starts it once it is ready. */
    public void play(String url) {
        prepare(url);
        playWhenPrepared = true;
        if (prepared) {
            player.start();
        }
    }

    /** Gets url ready to play without starting it; a url already prepared stays as it is. */
    public void prepare(String url) {
        if (player != null && url.equals(this.url)) {
            return;
        }
        stop();
        playWhenPrepared = false;
        this.url = url;
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            long position = VlogCache.getPosition(this.url);
            if (position > 0) {
                mp.seekTo(position);
            }
            if (playWhenPrepared) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (!outsideVlogList) {
                mp.seekTo(0);
                mp.start();
            }
        });
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            stop();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void onVideoPause() {
        playWhenPrepared = false;
        if (isPlaying()) {
            player.pause();
        }
    }

    /** Ends the video, keeping how far it got. */
    public void stop() {
        if (player != null) {
            if (prepared) {
                VlogCache.putPosition(url, player.getCurrentPosition());
            }
            player.release();
            player = null;
        }
        prepared = false;
        url = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
