/*
 * Runs one playback screen. It builds a Playback engine and wires its callbacks to the activity's
 * view, then turns lifecycle events and user taps into start, pause, seek and release calls.
 * setData must come before enter, because enter passes the stored config to the engine. Playback
 * starts only once the engine reports prepared while the activity is running and exit has not been
 * called; start checks these three flags. Errors release the engine and show a dialog through the
 * activity. Chat updates go to a chat presenter built on first use.
 */
package com.cyvonex.playback.presenter;

import android.content.Context;
import android.view.View;

import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyvonex.middleware.playbackcontrol.Playback;
import com.cyvonex.middleware.playbackcontrol.interfaces.IAltarInfoListener;
import com.cyvonex.middleware.playbackcontrol.interfaces.IInvokerInfoListener;
import com.cyvonex.middleware.playbackcontrol.interfaces.IPlayback;
import com.cyvonex.middleware.playbackcontrol.interfaces.IPlaybackView;
import com.cyvonex.middleware.playbackcontrol.module.ChatItem;
import com.cyvonex.middleware.playbackcontrol.module.ParamsConfig;
import com.cyvonex.middleware.playbackcontrol.net.bean.GatewayResponseBean;
import com.cyvonex.middleware.playbackcontrol.net.bean.VKMiddleRoomInfoResp;
import com.cyvonex.middleware.playbackcontrol.presenter.AbstractPlaybackPlayer;
import com.cyvonex.playback.R;
import com.cyvonex.playback.VKMajorPlaybackActivity;
import com.cyvonex.playback.interfaces.IVKMajorPlaybackPresenter;
import com.cyvonex.playback.net.IReqCallback;
import com.cyvonex.playback.net.PlaybackRequest;
import com.cyvonex.playback.net.bean.resp.StarResponseBean;
import com.cyvonex.playback.net.bean.resp.VKRoomInfoResp;
import com.cyvonex.playback.view.VKMajorPbControlView;

import java.util.List;

public class VKMajorPlaybackPresenter implements IVKMajorPlaybackPresenter {
    private static final String PLAYBACK = "playback";

    private IPlayback playback;

    private VKMajorPlaybackActivity mActivity;

    /**
     * Set by onPrepared and cleared when an error releases the engine; start does nothing while it
     * is false.
     */
    private boolean mHasPrepared = false;
    /**
     * True between onResume and onPause; onPrepared starts playback only while it is set.
     */
    private boolean mActivityRunning = false;
    /**
     * Set by exit and never cleared, so afterwards start returns at once.
     */
    private boolean mHasExit = false;
    /**
     * Set on completion so the next start rewinds to 0 before playing.
     */
    private boolean mHasCompleted = false;
    /**
     * Computed in onPause and read in onResume, so a resume restarts only what was running or
     * still pending.
     */
    private boolean mNeedRestart = false;

    private Context context;

    private VKMajorPBChatPresenter mChatPresenter;
    private VKMajorPbControlView mControlView;

    private ParamsConfig paramsConfig;
    /**
     * Avatars from room info; they reach the chat presenter only when it is first built.
     */
    private String avatarT;
    private String avatarS;

    /**
     * creatPlayback must run first, because initControlView registers the play-status listener on
     * playback.
     */
    public VKMajorPlaybackPresenter(VKMajorPlaybackActivity activity) {
        mActivity = activity;
        context = mActivity.getApplicationContext();
        creatPlayback();
        initControlView();
    }

    /**
     * The listener fields are instance initializers, which run before the constructor body, so
     * they are already set when passed in here.
     */
    private void creatPlayback() {
        playback = new Playback(context);
        playback.setAltarInfoListener(iAltarInfoListener);
        playback.setInvokerInfoListener(iInvokerInfoListener);
        playback.setOnChatBoxUpdateListener(mchatBoxUpdateListener);
        playback.setPlaybackViewListener(playbackView);
        playback.setOnPreparedListener(mPreparedListener);
        playback.setOnCompletionListener(mCompletionListener);
        playback.setOnErrorListener(mErrorListener);
    }

    /**
     * Routes the engine's view requests to the activity's playback view; the retry-view callbacks
     * do nothing.
     */
    IPlaybackView playbackView = new IPlaybackView() {
        @Override
        public void hideCourseWareRetryView() {

        }

        @Override
        public void hideLoadingView() {
            dismissLoading();
        }

        @Override
        public void setCourseWareView(View view) {
            mActivity.getVkMajorPlaybackView().setCourseWareView(view);
        }

        @Override
        public void setStudentVideoView(View view) {
            mActivity.getVkMajorPlaybackView().setStudentVideoView(view);
        }

        @Override
        public void setTeacherVideoView(View view) {
            mActivity.getVkMajorPlaybackView().setTeacherVideoView(view);
        }

        @Override
        public void showCourseWareRetryView() {

        }

        @Override
        public void showLoadingView() {
            showLoading();
        }
    };

    private void initControlView() {
        mActivity.initVolumeControl();
        playback.setOnPlayStatusListener(mActivity.getVkMajorPlaybackView().initControlView(this));
    }

    AbstractPlaybackPlayer.OnPreparedListener mPreparedListener = new AbstractPlaybackPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            // If the activity is in the background, playback is not started here. The start is
            // deferred: onPause set mNeedRestart while unprepared, so onResume starts it later.
            mHasPrepared = true;
            if (mActivityRunning) {
                start();
            }
        }
    };

    AbstractPlaybackPlayer.OnErrorListener mErrorListener = new AbstractPlaybackPlayer.OnErrorListener() {
        @Override
        public boolean onError(int what, int extra) {
            // A null engine leaves nothing to release; returning true reports the error as handled
            // in both cases.
            if (playback == null) {
                return true;
            }
            // mHasPrepared is reset here, so start stays blocked until the engine prepares again.
            releaseWhenError();
            showRetryDialog(context.getResources().getString(R.string.vk_major_error_dialog_msg));
            return true;
        }

        @Override
        public boolean onErrorRequest(int code, String msg) {
            if (playback == null) {
                return true;
            }
            releaseWhenError();
            showDialog(code, msg);
            return true;
        }
    };
    AbstractPlaybackPlayer.OnCompletionListener mCompletionListener = new AbstractPlaybackPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            mHasCompleted = true;
            dismissLoading();
            // Pauses rather than releases, so the engine survives and a later start can replay
            // from 0.
            pause();
        }
    };

    AbstractPlaybackPlayer.OnChatBoxUpdateListener mchatBoxUpdateListener = new AbstractPlaybackPlayer.OnChatBoxUpdateListener() {

        @Override
        public void onChatBoxUpdateListener(List<ChatItem> list) {
            getChatPresenter().updateChat(list);
        }
    };

    /**
     * Built on the first chat update, so it takes whatever avatars are known at that moment;
     * avatars that change later are not passed on.
     */
    private VKMajorPBChatPresenter getChatPresenter() {
        if (mChatPresenter == null) {
            mChatPresenter = new VKMajorPBChatPresenter(context, mActivity.getVkMajorPlaybackView().getChatView());
            mChatPresenter.setAvatarInfo(avatarT, avatarS);
        }
        return mChatPresenter;
    }


    IAltarInfoListener iAltarInfoListener = new IAltarInfoListener() {
        @Override
        public void onPlaybackUrl(boolean isSuccess, VKMiddleRoomInfoResp roomInfoResp) {

        }
    };

    IInvokerInfoListener iInvokerInfoListener = new IInvokerInfoListener() {
        @Override
        public void onGatewayInfo(boolean isSuccess, GatewayResponseBean gatewayResponseBean) {

        }
    };

    /**
     * Reads classId and studentId from paramsConfig, so setData must run first; request errors are
     * ignored.
     */
    private void getRoomInfoData() {
        PlaybackRequest.getRoomInfoData(context, paramsConfig.invokerParams.classId, paramsConfig.invokerParams.studentId, new IReqCallback<VKRoomInfoResp>() {
            @Override
            public void onResponse(VKRoomInfoResp vkRoomInfoResp) {
                setNameAndTitle(vkRoomInfoResp);
            }

            @Override
            public void onError(final int code, final String msg) {

            }
        });
    }

    /**
     * Applies each part only if present. Teacher and student are handled independently, and the
     * class name is set only when both the title and the lesson exist.
     */
    private void setNameAndTitle(VKRoomInfoResp vkRoomInfoResp) {
        if (vkRoomInfoResp.getData() == null) {
            return;
        }
        if (vkRoomInfoResp.getData().getTeacher() != null) {
            avatarT = vkRoomInfoResp.getData().getTeacher().getAvatar();
            mActivity.getVkMajorPlaybackView().setTeacherInfo(vkRoomInfoResp.getData().getTeacher().getShowName(), avatarT);
        }
        if (vkRoomInfoResp.getData().getStudent() != null) {
            avatarS = vkRoomInfoResp.getData().getStudent().getAvatar();
            mActivity.getVkMajorPlaybackView().setStudentInfo(vkRoomInfoResp.getData().getStudent().getName(), avatarS);
        }
        if (vkRoomInfoResp.getData().getClassroomTitle() != null && vkRoomInfoResp.getData().getLesson() != null) {
            mActivity.getVkMajorPlaybackView().setClassName(vkRoomInfoResp.getData().getClassroomTitle(), vkRoomInfoResp.getData().getLesson().getTopic());
        }
    }


    private void getStarData() {
        // Uses the same classId and studentId as the room request; the response is logged, and a
        // nonzero code stops handling.
        PlaybackRequest.getStarData(context, paramsConfig.invokerParams.classId, paramsConfig.invokerParams.studentId, new IReqCallback<StarResponseBean>() {
            @Override
            public void onResponse(StarResponseBean starResponseBean) {
                VLog.d("starData", starResponseBean.toString());
                if (starResponseBean.getCode() != 0) {
                    return;
                }

                starResponseBean.getData();

            }

            @Override
            public void onError(final int code, final String msg) {
            }
        });
    }

    /**
     * Both branches first store code and message under one Crashlytics custom key, replacing the
     * earlier value. Example: code 503 gets the retry dialog with the fixed message, while code
     * 401 shows the server's own message with one button.
     */
    private void showDialog(int code, String errorMessage) {
        switch (code) {
            case 5:
            case 510:
            case 540:
            case 503:
            case 504:
                FirebaseCrashlytics.getInstance().setCustomKey(PLAYBACK, DeviceUtil.getDeviceInfo(code + ":" + errorMessage));
                showRetryDialog(context.getResources().getString(R.string.vk_major_error_dialog_msg));
                break;
            default:
                FirebaseCrashlytics.getInstance().setCustomKey(PLAYBACK, DeviceUtil.getDeviceInfo(code + ":" + errorMessage));
                showOneButtonDoalog(errorMessage);
                break;
        }
    }

    //播放出错
    private void releaseWhenError() {
        // Hides loading first, because an error can arrive while the loading view is still up.
        dismissLoading();
        mHasPrepared = false;
        playback.release();
    }

    private void start() {
        // All three must hold: prepared, not exited, and activity running.
        if (!mHasPrepared || mHasExit || !mActivityRunning) {
            return;
        }
        if (playback != null && !playback.isPlaying()) {
            // Example: after completion, a play tap seeks to 0, clears the flag, then starts.
            if (mHasCompleted) {
                playback.seekTo(0);
                mHasCompleted = false;
            }
            playback.start();
        }
    }

    private void pause() {
        if (playback != null) {
            if (playback.isPlaying()) {
                playback.pause();
            }
        }
    }

    private void showLoading() {
        mActivity.showLoading();
    }

    private void dismissLoading() {
        mActivity.hideLoading();
    }


    private void showNetErrorDialog() {
        mActivity.showTextDialog(209, "");
    }

    /**
     * The number picks the dialog kind inside the activity's showTextDialog; here 212 is used for
     * retryable errors and 213 for one-button messages.
     */
    private void showRetryDialog(String content) {
        mActivity.showTextDialog(212, content);
    }

    private void showNetMobileDialog() {
        mActivity.showTextDialog(211, "");
    }

    private void showOneButtonDoalog(String content) {
        mActivity.showTextDialog(213, content);
    }


    @Override
    public void onResume() {
        mActivityRunning = true;
        if (playback != null) {
            // start still applies its own guards, so a resume before prepare does nothing and
            // leaves the start to onPrepared.
            if (mNeedRestart) {
                start();
            }
        }
    }

    @Override
    public void onPause() {
        mActivityRunning = false;
        if (playback != null) {
            // Example: paused before prepare gives true, and paused while playing gives true.
            // Paused after the user already paused gives false, so resuming does not override the
            // user's pause.
            mNeedRestart = !mHasPrepared || playback.isPlaying();
            playback.pause();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestory() {
        if (playback != null) {
            playback.release();
        }
    }


    @Override
    public void toChangePlayState() {
        if (playback != null) {
            // A play request still passes through start's guards, so it does nothing before
            // prepare or after exit.
            if (!playback.isPlaying()) {
                start();
            } else {
                pause();
            }
        }
    }

    @Override
    public void seekTo(int progress) {
        if (playback != null) {
            playback.seekTo(progress);
        }
    }

    @Override
    public int getDuration() {
        int playDuration = 0;
        // Falls back to 0 when there is no engine.
        if (playback != null) {
            playDuration = playback.getDuration();
        }

        return playDuration;
    }

    @Override
    public void exit() {
        // Set before release, so a prepared callback that arrives afterwards cannot start
        // playback.
        mHasExit = true;
        if (playback != null) {
            playback.release();
        }
    }


    @Override
    public void setData(ParamsConfig paramsConfig) {
        this.paramsConfig = paramsConfig;
    }

    @Override
    public void enter() {
        // Loading stays up until the engine calls hideLoadingView or an error dismisses it;
        // paramsConfig comes from setData.
        showLoading();
        playback.enter(paramsConfig);
    }
}
