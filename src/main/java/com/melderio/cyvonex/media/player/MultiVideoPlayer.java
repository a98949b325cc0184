package com.melderio.cyvonex.media.player;

import android.content.Context;
import android.util.AttributeSet;

import com.melderio.cyvonex.engine.aiplayback.gsymedia.player.PBMultiVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import playerlistener.PrepareListener;

/**
 * The keyed multi-player of the replay (PBMultiVideoPlayer) for the H5 and vlog players: it also
 * keeps the prepared video's length and tells its prepare listeners when a video is ready.
 */
public class MultiVideoPlayer extends PBMultiVideoPlayer {
    protected long mDuration;
    private final List<PrepareListener> prepareListeners = new ArrayList<>();

    public MultiVideoPlayer(Context context) {
        super(context);
    }

    public MultiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the player may be shown full screen; a subclass that may says so. */
    public boolean isFullScreenAllowed() {
        return false;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        mDuration = getDuration();
        for (PrepareListener listener : new ArrayList<>(prepareListeners)) {
            listener.onPrepared();
        }
    }

    public void addPrepareListener(PrepareListener listener) {
        if (listener != null && !prepareListeners.contains(listener)) {
            prepareListeners.add(listener);
        }
    }

    public void removePrepareListener(PrepareListener listener) {
        prepareListeners.remove(listener);
    }

    /** The same as removePrepareListener; a listener calls it on itself from its onPrepared. */
    public void detachPrepareListener(PrepareListener listener) {
        removePrepareListener(listener);
    }
}
