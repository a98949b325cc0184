// Stand-in for GSYVideoPlayer (not served): the base of its player views (GSYVideoView,
// GSYVideoControlView and GSYBaseVideoPlayer in one). It keeps the fields the app's players use
// (start button, play position and tag, audio-focus listener, touch flags), inflates the layout the
// subclass names, plays its url through its manager with GSY's states (0 normal, 1 preparing,
// 2 playing, 3 buffering, 5 paused, 6 completed, 7 error) and opens the full-screen and
// small-window copies the way the library does: a new player of the same class, made with its
// (Context, Boolean) or (Context) constructor, put into the activity's content view under the id
// the subclass names.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected int mBufferPoint;
    protected boolean mPauseBeforeBuffering;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected View mStartButton;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected boolean mIfCurrentIsFullscreen;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    protected boolean mPostProgress;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            setTextAndProgress(0);
            if (mPostProgress) {
                postDelayed(this, 1000);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = start;
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The player's own layout; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        } else if (state != CURRENT_STATE_PAUSE && state != CURRENT_STATE_PLAYING_BUFFERING_START) {
            cancelProgressTimer();
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING
                    || state == CURRENT_STATE_PLAYING_BUFFERING_START ? INVISIBLE : VISIBLE);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void startPlayLogic() {
        getGSYVideoManager().prepare(mUrl, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mUrl != null) {
            startPlayLogic();
        }
    }

    /** A drag wider than it is tall seeks; a tall one changes volume (right half) or brightness. */
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > absDeltaY) {
            mChangePosition = true;
        } else {
            mChangeVolume = true;
            mBrightness = true;
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** The progress shown is refreshed every second while playing (this stand-in draws none). */
    protected void startProgressTimer() {
        cancelProgressTimer();
        mPostProgress = true;
        postDelayed(progressTask, 1000);
    }

    protected void cancelProgressTimer() {
        mPostProgress = false;
        removeCallbacks(progressTask);
    }

    protected void setTextAndProgress(int secProgress) {
    }

    public void onVideoResume(boolean seek) {
        onVideoResume();
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        getGSYVideoManager().seekTo(position);
    }

    public long getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                ? getGSYVideoManager().getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mCurrentState >= CURRENT_STATE_PLAYING ? getGSYVideoManager().getDuration() : 0;
    }

    public int getBuffterPoint() {
        return mBufferPoint;
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onBufferingUpdate(int percent) {
        mBufferPoint = percent;
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onInfo(int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mPauseBeforeBuffering = mCurrentState == CURRENT_STATE_PAUSE;
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(mPauseBeforeBuffering ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
        } else if (what == IMediaPlayer.MEDIA_INFO_MEDIA_ACCURATE_SEEK_COMPLETE) {
            onSeekComplete();
        }
    }

    public void onSeekComplete() {
    }

    /** Stops this player's media and forgets its url. */
    public void release() {
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public abstract int getFullId();

    public abstract int getSmallId();

    public abstract boolean backFromFull(Context context);

    public abstract void releaseVideos();

    public abstract GSYVideoManager getGSYVideoManager();

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(context);
        GSYBaseVideoPlayer player = copy(context, true);
        player.setId(getFullId());
        removeById(content, getFullId());
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return player;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(getContext());
        GSYBaseVideoPlayer player = copy(getContext(), false);
        player.setId(getSmallId());
        removeById(content, getSmallId());
        content.addView(player, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        return player;
    }

    private GSYBaseVideoPlayer copy(Context context, boolean full) {
        try {
            GSYBaseVideoPlayer player = full
                    ? getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true)
                    : getClass().getConstructor(Context.class).newInstance(context);
            player.mPlayPosition = mPlayPosition;
            player.mPlayTag = mPlayTag;
            return player;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("player needs a (Context, Boolean) and a (Context) constructor", e);
        }
    }

    private static ViewGroup contentOf(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("a player window needs an Activity context");
        }
        return ((Activity) c).findViewById(android.R.id.content);
    }

    private static void removeById(ViewGroup parent, int id) {
        View old = parent.findViewById(id);
        if (old != null && old.getParent() == parent) {
            parent.removeView(old);
        }
    }
}
