package com.melderio.cyvonex.media.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The recommended course's video: a cover until the video plays, a call-to-action button over the
 * bottom, and, when asked, a start as soon as it is set up and a loop at the end.
 */
public class RecommendVideoPlayer extends MultiVideoPlayer {
    public TextView customButton;
    private FrameLayout thumbContainer;
    private boolean looping;
    private boolean startAfterPrepared;

    public RecommendVideoPlayer(Context context) {
        super(context);
    }

    public RecommendVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public RecommendVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        customButton = new TextView(context);
        customButton.setTextColor(Color.WHITE);
        customButton.setBackgroundColor(0xFFFF8A00);
        customButton.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        customButton.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = padding * 2;
        addView(customButton, buttonParams);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    /** The cover shown until the video plays. */
    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, String title) {
        boolean set = setUp(url, false, title);
        if (set && startAfterPrepared) {
            startPlayLogic();
        }
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (thumbContainer != null) {
            thumbContainer.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE
                    || state == CURRENT_STATE_PLAYING_BUFFERING_START ? GONE : VISIBLE);
        }
    }

    @Override
    public void onAutoCompletion() {
        if (looping) {
            startPlayLogic();
        } else {
            super.onAutoCompletion();
        }
    }
}
