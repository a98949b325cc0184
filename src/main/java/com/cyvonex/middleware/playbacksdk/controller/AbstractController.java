/*
 * Base class for a playback control overlay: it wraps a View, forwards every MediaPlayerControl
 * call to the player passed to setMediaPlayer, and drives the overlay with a Handler. While shown
 * and playing, an update message repeats every 500 ms and calls onProgress each time;
 * show(timeout) queues a second message that hides the view later. Subclasses build the view in
 * initView and can take over any handler message through handleChildMessage. setMediaPlayer must
 * be called before the control methods, which use the player without a null check.
 */
package com.cyvonex.middleware.playbacksdk.controller;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.RequiresApi;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

import ijkplayer.media.widget.IMediaController;

import java.lang.ref.SoftReference;

public abstract class AbstractController<T extends View> implements MediaController.MediaPlayerControl, IKeep,
        IMediaController {
    private static final int MSG_UPDATE_PROGRESS = 100;
    private static final int MSG_SHOW_DELAYED = 101;
    /**
     * Null until setMediaPlayer; hasPlayer reports whether it has been set.
     */
    private MediaController.MediaPlayerControl mediaPlayer;
    private String name;

    public AbstractController setName(String name) {
        this.name = name;
        return this;
    }

    protected T controllerView;
    private String tag = getClass().getSimpleName();

    private void startUpdateProgress() {
        // Removing any queued tick first keeps a single progress loop running however often this
        // is called.
        stopUpdateProgress();
        handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500);
    }

    private void stopUpdateProgress() {
        handler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    public AbstractController(T controllerView) {
        this.controllerView = controllerView;
        // initView runs inside this constructor, before subclass field initializers, so subclass
        // fields set at declaration still hold defaults there.
        initView(controllerView);
    }

    public abstract void initView(T controllerView);

    /**
     * Called from the handler about every 500 ms while updates run, on the looper of the thread
     * that created the controller.
     */
    public abstract void onProgress();

    @Override
    public void show(int timeout) {
        // Schedules a hide after timeout ms. An earlier pending hide is removed and replaced.
        show();
        handler.removeMessages(MSG_SHOW_DELAYED);
        handler.sendEmptyMessageDelayed(MSG_SHOW_DELAYED, timeout);
    }

    public void showOnce(View view) {

    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        mediaPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        return mediaPlayer.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return mediaPlayer.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return mediaPlayer.canSeekForward();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }


    @Override
    public boolean isShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both count as hidden.
        return controllerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void show() {
        // Progress ticks start only if playing at show time; onStart can start them later.
        if (isPlaying()) {
            startUpdateProgress();
        }
        controllerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // Stopping ticks first means a hidden overlay gets no further onProgress calls from the
        // loop.
        stopUpdateProgress();
        controllerView.setVisibility(View.GONE);
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayerControl) {
        this.mediaPlayer = mediaPlayerControl;
    }

    public boolean hasPlayer() {
        return mediaPlayer != null;
    }


    /**
     * Runs before the default switch; returning true consumes the message, skipping both the
     * progress reschedule and the delayed hide.
     */
    public boolean handleChildMessage(Message msg) {
        return false;
    }

    public void onPause() {
        stopUpdateProgress();
    }

    public void onStart() {
        // Starts ticks without checking isPlaying, unlike show.
        startUpdateProgress();
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the handler exists when initView is called.
     */
    private MyHandler handler = new MyHandler(this);

    @Instrumented
    public static class MyHandler extends Handler {
        private SoftReference<AbstractController> controllerRef;

        private MyHandler(AbstractController controller) {
            // A soft reference lets the controller be reclaimed while messages are still queued;
            // handleMessage then does nothing.
            this.controllerRef = new SoftReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every return path below calls handlerMessageEnd so begin and end stay paired.
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            AbstractController controller = controllerRef.get();
            if (controller == null) {
                AsynchronousInstrumentation.handlerMessageEnd();
                return;
            }
            if (controller.handleChildMessage(msg)) {
                AsynchronousInstrumentation.handlerMessageEnd();
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    controller.onProgress();
                    // Rescheduling keeps the 500 ms loop going until hide or onPause removes the
                    // message.
                    controller.startUpdateProgress();
                    break;
                case MSG_SHOW_DELAYED:
                    controller.hide();
                    break;
                default:

            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }
}
