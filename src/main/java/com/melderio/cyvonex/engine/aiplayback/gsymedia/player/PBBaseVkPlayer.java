package com.melderio.cyvonex.engine.aiplayback.gsymedia.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Base of the replay players: tells a status listener each state the player enters, and can take
 * itself down (media released, listener dropped, view out of its parent).
 */
public abstract class PBBaseVkPlayer extends GSYBaseVideoPlayer {

    /**
     * Receives every player state (GSY's CURRENT_STATE_* values) and each finished seek.
     */
    public interface StatusListener {
        void setState(int state);

        default void onSeekComplete() {
        }
    }

    private StatusListener mStatusListener;

    public PBBaseVkPlayer(Context context) {
        super(context);
    }

    public PBBaseVkPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PBBaseVkPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    public void setStatusListener(StatusListener statusListener) {
        mStatusListener = statusListener;
    }

    public StatusListener getStatusListenr() {
        return mStatusListener;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mStatusListener != null) {
            mStatusListener.setState(state);
        }
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        if (mStatusListener != null) {
            mStatusListener.onSeekComplete();
        }
    }

    /**
     * Releases this player's media and removes it from its parent; no state is reported after.
     */
    public void destroyPlayer() {
        mStatusListener = null;
        release();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
