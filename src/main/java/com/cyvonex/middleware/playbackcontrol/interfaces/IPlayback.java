/*
 * Contract for a playback controller. enter takes the ParamsConfig for a session, start, pause,
 * seekTo and the position, duration and buffer queries drive and report playback, and release ends
 * it. Separate setters attach listeners for the gateway result, the room-info result, the host
 * view, chat-box updates, play status, errors, completion and preparation. All of those listener
 * types except the first three are nested in AbstractPlaybackPlayer.
 */
package com.cyvonex.middleware.playbackcontrol.interfaces;

import com.cyvonex.middleware.playbackcontrol.module.ParamsConfig;
import com.cyvonex.middleware.playbackcontrol.presenter.AbstractPlaybackPlayer;

public interface IPlayback {

    void enter(ParamsConfig roomInfo);

    void start();

    void pause();

    boolean canPause();

    void release();

    void seekTo(int pos);

    int getBufferPercentage();

    int getDuration();

    int getCurrentPosition();

    boolean isPlaying();

    void retryCourse();

    void retryMedia();

    void setInvokerInfoListener(IInvokerInfoListener listener);

    void setAltarInfoListener(IAltarInfoListener listener);

    void setPlaybackViewListener(IPlaybackView listener);

    void setOnChatBoxUpdateListener(AbstractPlaybackPlayer.OnChatBoxUpdateListener listener);

    void setOnPlayStatusListener(AbstractPlaybackPlayer.OnPlayStatusListener listener);

    void setOnErrorListener(AbstractPlaybackPlayer.OnErrorListener listener);

    void setOnCompletionListener(AbstractPlaybackPlayer.OnCompletionListener completionListener);

    void setOnPreparedListener(AbstractPlaybackPlayer.OnPreparedListener preparedListener);

}
