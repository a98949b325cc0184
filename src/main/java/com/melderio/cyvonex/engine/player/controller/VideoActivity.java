/*
 * Video page reached through the /media/playvideo route. Launch extras arrive in the Autowired
 * fields, and initData optionally decodes the URL, packs the values into a VideoBean, finds four
 * layout containers and hands them to a PlayerPresenter, which starts playback. The presenter
 * reports orientation and mute changes back through a callback. Lifecycle and key events are
 * forwarded to it only while it exists, and onDestroy clears it.
 */
package com.melderio.cyvonex.engine.player.controller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.player.R;
import com.melderio.cyvonex.engine.player.bean.VideoBean;
import com.melderio.cyvonex.engine.player.presenter.PlayerPresenter;
import com.melderio.cyvonex.engine.aiplayback.widget.utils.DecodeUtil;

/**
 * <p>
 * 视频播放器页面的VideoActivity
 */
@Route(path = "/media/playvideo")
public class VideoActivity extends BaseActivity {

    private static final String TAG = "VideoActivity";

    /**
     * Intent extra names; they must match the strings the generated injector reads.
     */
    public static final String KEY_TITLE = "videoTitle";
    public static final String KEY_URL = "videoUrl";
    public static final String KEY_COVER_URL = "cover_url";
    public static final String KEY_ISCANDOWNLOAD = "is_can_download";
    public static final String KEY_IS_NEED_DECODE = "is_need_decode"; //是否需要解码


    private PlayerPresenter mVideoPresenter;
    private AudioManager mAudioManager;
    /**
     * Tracks the presenter's mute state through onVoiceOpen and onVoiceSilence; its value at
     * construction time is passed in as the starting state.
     */
    private boolean mIsVoiceSilence = false;
    /**
     * Music-stream volume, captured once in initData before the presenter exists and then given to
     * it.
     */
    private int mInitVolume;
    @Autowired(name = VideoActivity.KEY_URL)
    String url;
    @Autowired(name = VideoActivity.KEY_TITLE)
    String title;
    @Autowired(name = VideoActivity.KEY_COVER_URL)
    String coverUrl;
    @Autowired(name = VideoActivity.KEY_ISCANDOWNLOAD)
    boolean isCanDownload;
    @Autowired(name = VideoActivity.KEY_IS_NEED_DECODE)
    boolean decode = true;



    @Override
    public int getLayoutContentId() {
        return R.layout.m_video_player_activity_video;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mInitVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Decoding runs only for a non-empty URL and only when decode is set; otherwise the raw
        // value goes on to the bean.
        if (!TextUtils.isEmpty(url) && decode) {
            url = DecodeUtil.decode(url);
        }

        VideoBean videoBean = new VideoBean();
        // Missing url and title become empty strings, so the bean never carries null for them. The
        // cover uses only a null check, so an empty cover passes through as it is.
        videoBean.setUrl(TextUtils.isEmpty(url)? "" : url);
        videoBean.setTitle(TextUtils.isEmpty(title)?  "" : title);
        videoBean.setCoverUrl(coverUrl != null? coverUrl : "");
        videoBean.setCanDownload(isCanDownload);



        RelativeLayout  videoContainer = (RelativeLayout) findViewById(R.id.mVideoContainer);
        RelativeLayout  mControlContainer = (RelativeLayout) findViewById(R.id.mControlContainer);
        RelativeLayout videoLoadingLayout = (RelativeLayout) findViewById(R.id.video_loading_layout);
        RelativeLayout  mBackContainer = (RelativeLayout) findViewById(R.id.video_back_container);


        // The callback lets the presenter drive screen orientation and records its mute toggles in
        // mIsVoiceSilence.
        mVideoPresenter = new PlayerPresenter(this, mIsVoiceSilence, mInitVolume, new PlayerPresenter.Callback() {
            @Override
            public void onLandscape() {
                // Sensor landscape lets the screen follow the device to either landscape side.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            @Override
            public void onPortrait() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onVoiceOpen() {
                mIsVoiceSilence = false;
            }

            @Override
            public void onVoiceSilence() {
                mIsVoiceSilence = true;
            }
        }, videoContainer, mControlContainer, videoLoadingLayout, mBackContainer);



        // Playback starts at the end of initData, once the bean and presenter are ready.
        mVideoPresenter.initAndStartPlay(videoBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check also covers a destroy that arrives before initData built the presenter.
        if (mVideoPresenter == null) {
            return;
        }
        mVideoPresenter.onDestroy();
        // Cleared so that later key and lifecycle calls take the null paths.
        mVideoPresenter = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a presenter, Back closes the page directly; other keys fall through and return
        // false.
        if (mVideoPresenter == null && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // When the presenter consumes the key this returns true. Otherwise it returns false
        // without calling super.onKeyDown.
        if (mVideoPresenter != null && mVideoPresenter.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mVideoPresenter == null) {
            return;
        }
        // Forwarded after the super call, and only once the presenter exists.
        mVideoPresenter.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        if (mVideoPresenter == null) {
            return;
        }
        // Same as onPause: forwarded after super, and skipped while there is no presenter.
        mVideoPresenter.onResume();
    }




}
