/*
 * Video view that passes start and pause on to an attached controller and exposes the base class's
 * media player. setMediaController links both ways, and the controller receives this view as its
 * player.
 */
package com.cyvonex.middleware.playbacksdk.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyvonex.middleware.playbacksdk.controller.AbstractController;
import com.cyvonex.middleware.playbacksdk.player.Role;

import ijkplayer.media.widget.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VKVideoView extends IjkVideoView {
    private AbstractController controller;
    public Role role;

    public VKVideoView(Context context) {
        super(context);
    }

    public VKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        return result;
    }

    @Override
    public void start() {
        // The base player starts before the controller is told, so onStart sees playback already
        // begun. With no controller attached, only playback changes.
        super.start();
        if (controller != null) {
            controller.onStart();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) {
            controller.onPause();
        }
    }

    /**
     * The controller must not be null, because setMediaPlayer is called on it at once.
     */
    public void setMediaController(AbstractController controller) {
        this.controller = controller;
        this.controller.setMediaPlayer(this);
    }

    /**
     * Returns the base class's player field directly.
     */
    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }
}
