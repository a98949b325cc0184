// Stand-in for GSYVideoPlayer (not served): the base of its player views. It keeps the fields the
// app's players use (start button, play position and tag, audio-focus listener) and opens the
// full-screen and small-window copies the way the library does: a new player of the same class,
// made with its (Context, Boolean) or (Context) constructor, put into the activity's content view
// under the id the subclass names.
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

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected View mStartButton;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected boolean mIfCurrentIsFullscreen;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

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
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = start;
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
