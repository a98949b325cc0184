package com.melderio.cyvonex.engine.player.presenter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.melderio.cyvonex.engine.player.bean.VideoBean;

/**
 * Plays one video in the page's video container. The loading layer shows until the video is
 * prepared; a tap on the control layer pauses or resumes; a wide video asks for landscape; the
 * back layer and the back key leave landscape first, then close the page.
 */
public class PlayerPresenter {

    public interface Callback {
        void onLandscape();

        void onPortrait();

        void onVoiceOpen();

        void onVoiceSilence();
    }

    private final Activity mActivity;
    private final Callback mCallback;
    private final RelativeLayout mVideoContainer;
    private final RelativeLayout mLoadingLayout;
    private final boolean mIsVoiceSilence;
    private final int mInitVolume;
    private VideoView mVideoView;
    private boolean mIsLandscape;
    private int mPausedPosition = -1;

    public PlayerPresenter(Activity activity, boolean isVoiceSilence, int initVolume, Callback callback,
                           RelativeLayout videoContainer, RelativeLayout controlContainer,
                           RelativeLayout loadingLayout, RelativeLayout backContainer) {
        mActivity = activity;
        mIsVoiceSilence = isVoiceSilence;
        mInitVolume = initVolume;
        mCallback = callback;
        mVideoContainer = videoContainer;
        mLoadingLayout = loadingLayout;
        controlContainer.setOnClickListener(v -> {
            if (mVideoView == null) {
                return;
            }
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        });
        backContainer.setOnClickListener(v -> goBack());
    }

    public void initAndStartPlay(VideoBean videoBean) {
        if (TextUtils.isEmpty(videoBean.getUrl())) {
            mLoadingLayout.setVisibility(View.GONE);
            return;
        }
        mVideoView = new VideoView(mActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoContainer.addView(mVideoView, params);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mVideoView.setOnPreparedListener(this::onPrepared);
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mLoadingLayout.setVisibility(View.GONE);
            return true;
        });
        mVideoView.setVideoURI(Uri.parse(videoBean.getUrl()));
        mVideoView.start();
    }

    private void onPrepared(MediaPlayer mp) {
        mLoadingLayout.setVisibility(View.GONE);
        // A silent start keeps the stream muted; otherwise it plays at the volume the page found.
        if (mIsVoiceSilence || mInitVolume == 0) {
            mp.setVolume(0f, 0f);
            mCallback.onVoiceSilence();
        } else {
            mp.setVolume(1f, 1f);
            mCallback.onVoiceOpen();
        }
        if (mp.getVideoWidth() > mp.getVideoHeight()) {
            mIsLandscape = true;
            mCallback.onLandscape();
        }
    }

    private void goBack() {
        if (mIsLandscape) {
            mIsLandscape = false;
            mCallback.onPortrait();
        } else {
            mActivity.finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mPausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    public void onResume() {
        if (mVideoView != null && mPausedPosition >= 0) {
            mVideoView.seekTo(mPausedPosition);
            mVideoView.start();
            mPausedPosition = -1;
        }
    }

    public void onDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoContainer.removeView(mVideoView);
            mVideoView = null;
        }
    }
}
