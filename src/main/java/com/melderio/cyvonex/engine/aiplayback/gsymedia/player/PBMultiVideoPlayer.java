/*
 * Builds a video player that can run alongside others, each reaching its own playback manager
 * through a string key made from the play position and tag. Manager lookup, returning from
 * fullscreen and release all pass that key to PlaybackCustomManager, so each call is scoped to
 * this player. Audio focus changes are ignored, and the small floating copy is shown without its
 * start button.
 */
package com.melderio.cyvonex.engine.aiplayback.gsymedia.player;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melderio.cyvonex.engine.aiplayback.gsymedia.manager.PlaybackCustomManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoManager;

import com.shuyu.gsyvideoplayer.utils.Debuger;

public class PBMultiVideoPlayer extends PBBaseVkPlayer {
    private static final String TAG = "MultiVideo";

    /**
     * Passed with the key on every manager lookup; defaults to accurate seeking.
     */
    private boolean mEnableAccurateSeek = true;

    public PBMultiVideoPlayer(Context context) {
        super(context);
    }

    public PBMultiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PBMultiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The listener is set after super.init so it replaces any listener the base set up.
        super.init(context);
        //音频焦点变化时不做处理
        onAudioFocusChangeListener = i -> {
        };
    }

    @Override
    public int getFullId() {
        return PlaybackCustomManager.FULLSCREEN_ID;
    }

    @Override
    public int getSmallId() {
        return PlaybackCustomManager.SMALL_ID;
    }

    public String getKey() {
        // The code treats -22 as the position never having been set, but the key is still built
        // and only an error is logged; for example position 3 and tag "list" give
        // "MultiVideo3list".
        if (mPlayPosition == -22) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return TAG + mPlayPosition + mPlayTag;
    }

    @Override
    public boolean backFromFull(Context context) {
        return PlaybackCustomManager.backFromWindowFull(context, getKey());
    }

    @Override
    public void releaseVideos() {
        PlaybackCustomManager.releaseAllVideos(getKey());
        destroyPlayer();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        PBMultiVideoPlayer gsyBaseVideoPlayer = (PBMultiVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small copy loses its start button reference, so later code touching that field on
        // the copy must expect null.
        gsyBaseVideoPlayer.mStartButton.setVisibility(GONE);
        gsyBaseVideoPlayer.mStartButton = null;
        return gsyBaseVideoPlayer;
    }

    public void enableAccurateSeek(boolean enableAccurateSeek) {
        this.mEnableAccurateSeek = enableAccurateSeek;
    }

    public boolean isEnableAccurate() {
        return mEnableAccurateSeek;
    }

    @Override
    public GSYVideoManager getGSYVideoManager() {
        // The manager for this key and seek flag gets the application context, not the view's,
        // before being fetched again and returned.
        PlaybackCustomManager.getCustomManager(getKey(), mEnableAccurateSeek).initContext(getContext().getApplicationContext());
        return PlaybackCustomManager.getCustomManager(getKey(), mEnableAccurateSeek);
    }
}
