/*
 * Setters for ijkplayer prepared, completion, info and error listeners, so an implementer can pass
 * player lifecycle events to its owner.
 */
package com.cyvonex.middleware.playbacksdk.interfaces;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayStateListener {
    void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener);
    void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener);

    void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);
    void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener);
}
