package com.melderio.cyvonex.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ijkplayer.media.widget.IjkVideoView;

/**
 * Player of a recommended course's video: one video, its cover until playback starts, and an
 * action button the screen may show. It loops or stops at the end and starts once prepared, as
 * set; onVideoPause/onVideoResume follow the screen and releaseVideos frees the player.
 */
public class RecommendVideoPlayer extends FrameLayout {
    private final IjkVideoView mVideoView;
    private final FrameLayout mThumbContainer;
    private final TextView mCustomButton;
    private View mThumbImageView;
    private boolean mLooping;
    private boolean mStartAfterPrepared = true;
    private boolean mPausedInBackground;

    public RecommendVideoPlayer(Context context) {
        this(context, null);
    }

    public RecommendVideoPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new IjkVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCustomButton = new TextView(context);
        mCustomButton.setVisibility(GONE);
        addView(mCustomButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        mVideoView.setOnPreparedListener(mp -> {
            if (mStartAfterPrepared) {
                startPlay();
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mLooping) {
                mVideoView.seekTo(0);
                mVideoView.start();
            } else {
                mThumbContainer.setVisibility(VISIBLE);
            }
        });
        setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                startPlay();
            }
        });
    }

    public TextView getCustomButton() {
        return mCustomButton;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        mThumbContainer.removeAllViews();
        if (view != null) {
            mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public boolean setUp(String url, String title) {
        setContentDescription(title);
        mThumbContainer.setVisibility(VISIBLE);
        mVideoView.setVideoPath(url);
        return true;
    }

    private void startPlay() {
        mThumbContainer.setVisibility(GONE);
        mVideoView.start();
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPausedInBackground = true;
        }
    }

    public void onVideoResume() {
        if (mPausedInBackground) {
            mPausedInBackground = false;
            startPlay();
        }
    }

    public void releaseVideos() {
        mVideoView.release(true);
    }
}
