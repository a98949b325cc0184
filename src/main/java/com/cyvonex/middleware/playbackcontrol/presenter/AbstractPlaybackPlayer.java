/*
 * Base class for a playback presenter that Android's MediaController can drive, keeping six
 * listener slots that a subclass fires through the notify methods. A caller registers listeners
 * with the setters; the subclass then reports play, pause, progress, seek, preparation,
 * completion, chat and error events, each forwarded to one listener. Only notifyAuthChecked,
 * notifyPlay and notifyPause check for a missing listener. The others dereference their listener
 * directly, so that listener must be set before the matching event or a NullPointerException
 * follows.
 */
package com.cyvonex.middleware.playbackcontrol.presenter;

import android.widget.MediaController;

import com.cyvonex.middleware.playbackcontrol.module.ChatItem;

import java.util.List;
import java.util.Map;

public abstract class AbstractPlaybackPlayer implements MediaController.MediaPlayerControl {
    private OnErrorListener mPlayerErrorListener;
    private OnPlayStatusListener mPlayStatusListener;
    private OnChatBoxUpdateListener mChatBoxUpdateListener;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mPlayCompletionListener;

    /**
     * Set through setOnStartPlayListener and fired by notifyAuthChecked.
     */
    private OnAuthCheckListener onAuthCheckListener;

    public abstract void run(Map<String, String> param);

    public abstract void initAndStartPlay();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void release();

    public abstract void onCourseWareRefreshClick();

    public abstract long getRealTime(long position);

    public abstract long getTotalStartTime();

    public abstract void exit();

    /**
     * Does nothing by default; a subclass may override it to track seek state.
     */
    public void setIsSeek(boolean isSeek) {

    }

    /**
     * Needs mPlayerErrorListener to be set; the listener's boolean result is discarded.
     */
    public void notifyError(int errorCode, int extra) {
        mPlayerErrorListener.onError(errorCode, extra);
    }

    public void notifyPlayProgress(long currentTime, long totalTime, long startTime) {
        mPlayStatusListener.onPlayProgress(currentTime, totalTime, startTime);
    }

    /**
     * Single-value progress overload, routed to onNotifyPlayProgress rather than onPlayProgress.
     */
    public void notifyPlayProgress(int currentTime) {
        mPlayStatusListener.onNotifyPlayProgress(currentTime);
    }

    public void notifyChatUpdate(List<ChatItem> chatItems) {
        mChatBoxUpdateListener.onChatBoxUpdateListener(chatItems);
    }

    public void notifyPrepare() {
        mOnPreparedListener.onPrepared();
    }

    /**
     * Requires mPlayCompletionListener to be set before completion is reported.
     */
    public void notifyCompletion() {
        mPlayCompletionListener.onCompletion();
    }

    public void notifyAuthChecked() {
        if (onAuthCheckListener != null) {
            onAuthCheckListener.onAuthChecked();
        }
    }

    /**
     * Unlike most notify methods, this does nothing when no status listener is set; notifyPause
     * behaves the same way.
     */
    public void notifyPlay() {
        if (mPlayStatusListener == null) {
            return;
        }
        mPlayStatusListener.onPlay();
    }

    public void notifyPause() {
        if (mPlayStatusListener == null) {
            return;
        }
        mPlayStatusListener.onPause();
    }

    /**
     * Requires a status listener; unlike notifyPlay there is no null check here, nor in
     * notifySeekComplete.
     */
    public void notifySeekStart(int position) {
        mPlayStatusListener.onSeekStart(position);
    }

    public void notifySeekComplete() {
        mPlayStatusListener.onSeekComplete();
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        mPlayerErrorListener = onErrorListener;
    }

    public void setOnPlayStatusListener(OnPlayStatusListener onPlayStatusListener) {
        mPlayStatusListener = onPlayStatusListener;
    }

    /**
     * Despite its name, this sets the auth-check listener that notifyAuthChecked fires.
     */
    public void setOnStartPlayListener(OnAuthCheckListener onAuthCheckListener) {
        this.onAuthCheckListener =
                onAuthCheckListener;
    }

    public void setOnChatBoxUpdateListener(OnChatBoxUpdateListener onChatBoxUpdateListener) {
        this.mChatBoxUpdateListener = onChatBoxUpdateListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        mPlayCompletionListener = onCompletionListener;
    }

    /**
     * notifyError ignores the boolean that onError returns.
     */
    public interface OnErrorListener {
        boolean onError(int errorCode, int extra);

        boolean onErrorRequest(int errorCode, String errorMsg);
    }

    public interface OnChatBoxUpdateListener {
        void onChatBoxUpdateListener(List<ChatItem> chatItems);
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * Receives every playback-state event; several notify methods require it to be non-null.
     */
    public interface OnPlayStatusListener {
        void onPlayProgress(long currentTime, long totalTime, long startTime);

        void onNotifyPlayProgress(int currentTime);

        void onPlay();

        void onPause();

        void onSeekStart(int position);

        void onSeekComplete();
    }

    public interface OnAuthCheckListener {
        void onAuthChecked();
    }
}
