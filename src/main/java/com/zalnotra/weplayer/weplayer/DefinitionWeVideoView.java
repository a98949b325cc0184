package com.zalnotra.weplayer.weplayer;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A video view that is given the video in several definitions (name to address) and plays the
 * first one; a listener hears when it is prepared, plays, pauses and stops.
 */
public class DefinitionWeVideoView extends BaseWeVideoView {
    public interface PlayPauseListener {
        void onPause();

        void onPrepare();

        void onPlay();

        void onStop();
    }

    private PlayPauseListener playPauseListener;

    public DefinitionWeVideoView(Context context) {
        super(context);
    }

    public DefinitionWeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        playPauseListener = listener;
    }

    public void setDefinitionVideos(LinkedHashMap<String, String> videos) {
        for (Map.Entry<String, String> entry : videos.entrySet()) {
            setUrl(entry.getValue());
            return;
        }
    }

    @Override
    protected void onPrepared() {
        if (playPauseListener != null) {
            playPauseListener.onPrepare();
        }
    }

    @Override
    protected void onPlaying() {
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }
    }

    @Override
    protected void onPaused() {
        if (playPauseListener != null) {
            playPauseListener.onPause();
        }
    }

    @Override
    protected void onStopped() {
        if (playPauseListener != null) {
            playPauseListener.onStop();
        }
    }
}
