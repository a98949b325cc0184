package com.zalnotra.weplayer.weplayer;

/**
 * The media player under a video view: the size of the video it has prepared, and its speed.
 */
public abstract class AbstractPlayer {
    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void setSpeed(float speed);
}
