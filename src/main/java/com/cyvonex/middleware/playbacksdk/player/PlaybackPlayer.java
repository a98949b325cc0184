/*
 * Drives playback of a recorded room: loadRoom fetches media info for an auth code, registers
 * teacher and student URLs and prepares the controller. The controller's prepared, info, error and
 * completion listeners then move mCurrentState through the STATE_ values. Public start, pause and
 * seekTo act at once only when the state allows it; otherwise they record mTargetState or
 * seekPosition, which the prepared and info listeners apply later. Client events, client errors
 * and the one-second progress tick all go through MHandler, so client callbacks run on the
 * handler's thread in posting order.
 */
package com.cyvonex.middleware.playbacksdk.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.MediaController;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.cyvonex.middleware.playbacksdk.api.IReqCallback;
import com.cyvonex.middleware.playbacksdk.api.MediaInfoResp;
import com.cyvonex.middleware.playbacksdk.api.PlaybackRequestAPi;
import com.cyvonex.middleware.playbacksdk.interfaces.IPlaybackPlayer;
import com.cyvonex.middleware.playbacksdk.interfaces.IVKPlaybackController;
import com.cyvonex.middleware.playbacksdk.model.ErrorInfo;
import com.cyvonex.middleware.playbacksdk.model.MediaInfo;
import com.cyvonex.middleware.playbacksdk.outer.PlaybackSdk;
import com.cyvonex.middleware.playbacksdk.outer.config.PlaybackConfig;
import com.cyvonex.middleware.playbacksdk.outer.interfaces.IPlaybackCallback;
import com.cyvonex.middleware.playbacksdk.outer.interfaces.IVpsPlaybackCallback;
import com.cyvonex.middleware.playbacksdk.player.controller.PlaybackVideoUrlManager;
import com.cyvonex.middleware.playbacksdk.player.course.ICourseListener;
import com.cyvonex.middleware.playbacksdk.player.sync.ISyncControl;
import com.cyvonex.middleware.playbacksdk.player.sync.SyncInfo;
import com.cyvonex.middleware.playbacksdk.track.TrackInfo;
import com.cyvonex.middleware.playbacksdk.track.TrackManager;
import com.cyvonex.middleware.playbacksdk.utils.L;
import com.cyvonex.middleware.playbacksdk.utils.NetWorkUtils;
import com.cyvonex.middleware.playbacksdk.utils.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlaybackPlayer implements IPlaybackPlayer, ICourseListener, ISyncControl {

    // 更新进度
    private static final int UPDATE_PROGRESS = 10;
    // 触发CALLBACK事件
    private static final int CALLBACK_CLIENT_EVENT = 100;
    // 触发CALLBACK错误
    private static final int CALLBACK_CLIENT_ERROR = 101;

    private static final int SYNC_CHECK = 1;

    private IVKPlaybackController mMediaPlayer;
    private IPlaybackCallback clientCallback;
    private PlaybackManager playbackManager;
    private PlaybackVideoUrlManager urlManager;

    /**
     * mCurrentState is what the controller has reached, while mTargetState is what the caller last
     * asked for, so a start or pause issued during preparation is honoured once it ends.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private MHandler handler;

    /**
     * The handler is built before initPlayer so it exists before any listener can post to it; with
     * no Looper argument it binds to the constructing thread's looper.
     */
    public PlaybackPlayer(PlaybackConfig config) {
        handler = new MHandler(this);
        initPlayer(config);
    }

    private void initPlayer(PlaybackConfig config) {

        // Unregistered again in release.
        TrackManager.regist(config.tracker);
        clientCallback = config.playbackCallback;
        // The same controller is used as mMediaPlayer and handed to PlaybackManager, which also
        // receives this player as its listener and sync control.
        PlaybackController controller = new PlaybackController(config.videoViews);
        mMediaPlayer = controller;
        playbackManager = new PlaybackManager(this, controller, config);

        mMediaPlayer.setOnPreparedListener(onPreparedListener);

        mMediaPlayer.setOnInfoListener(onInfoListener);

        mMediaPlayer.setOnErrorListener(onErrorListener);

        mMediaPlayer.setOnCompletionListener(onCompleteListener);

    }

    /**
     * 播放全部结束时的监听
     */
    private IMediaPlayer.OnCompletionListener onCompleteListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Completed is set before pause so isInPlaybackState lets pause stop the controller;
            // pause also leaves mTargetState at PAUSED, so a later buffer end does not resume.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            playbackManager.onComplete();
            L.e(mMediaPlayer.getMediaName(mp) + "---onCompletion");
            pause();
            sendCallbackEvent(106);
        }
    };


    private IMediaPlayer.OnErrorListener onErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Ticks stop and both states become ERROR, so start and seekTo only record targets
            // until the next onPrepared sets PREPARED.
            stopUpdateProgress();
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            L.e(mMediaPlayer.getMediaName(mp) + "---error:" + what + "|" + extra);
            // Without network the client gets error -1 and no retry is made.
            if (!NetWorkUtils.isNetworkConnected((PlaybackSdk.context))) {
                sendCallbackError(-1);
            } else {
                // When change() returns true the client gets event 104 and the controller is
                // re-prepared; when false it gets 105 and the player stays in ERROR.
                if (urlManager.change()) {
                    sendCallbackEvent(104);
                    retry();
                } else {
                    sendCallbackEvent(105);
                }
            }
            return true;
        }
    };

    /**
     * 播放过程信息的监听
     */
    private IMediaPlayer.OnInfoListener onInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            checkPlayer();
            L.i(mMediaPlayer.getMediaName(mp) + "-->" + what + "---->" + mCurrentState);
            switch (what) {
                case 701:
                    mMediaPlayer.bufferStart(mp);
                    break;
                case 702:
                    // Only when bufferEnd returns true: a finished stream is left alone, and a
                    // paused one is resumed on the controller directly, not through start(), so
                    // mCurrentState stays PAUSED and no progress tick is scheduled.
                    if (mMediaPlayer.bufferEnd(mp)) {
                        if (mCurrentState == STATE_PLAYBACK_COMPLETED) {
                            return false;
                        } else if (mCurrentState == STATE_PAUSED) {
                            // Keeps a pending start request from being overwritten by PAUSED.
                            if (mTargetState != STATE_PLAYING) {//未调用start
                                mTargetState = STATE_PAUSED;
                            }

                            mMediaPlayer.start();
                            L.d("seek complete when paused------>>");
                        }
                    }
                    break;
                // Passed to checkAndStart, which reports seek completion to the client.
                case 10100:
                    checkAndStart(mp);
                    break;
            }
            return false;
        }
    };

    /**
     * 播放准备完毕监听
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            checkPlayer();
            L.d(mMediaPlayer.getMediaName(mp) + "-->onPrepared---->" + mCurrentState);
            // If the controller says this media player is not ready, it is told to wait instead.
            if (mMediaPlayer.isPrepared(mp)) {
                sendCallbackEvent(103);
                mCurrentState = STATE_PREPARED;
                // A seek requested before preparation is applied now, e.g. seekTo(30000) while
                // PREPARING stored 30000; playback then starts only if start() was called.
                if (seekPosition > 0) {
                    seekTo(seekPosition);
                    if (mMediaPlayer != null) {
                        if (mTargetState == STATE_PLAYING) {
                            start();
                        }
                    }
                } else {
                    // With no pending seek, playback starts unless pause was requested, so a
                    // target still at IDLE autoplays.
                    if (mTargetState != STATE_PAUSED) {
                        start();
                    }

                }
            } else {
                mMediaPlayer.playerWait(mp);
            }

        }
    };

    /**
     * 检查播放状态
     */
    private void checkPlayer() {
        mMediaPlayer.checkPlayer();
    }

    /**
     * 检查状态，开始播放视频
     */
    private void checkAndStart(IMediaPlayer mediaPlayer) {
        if (mMediaPlayer.isPrepared(mediaPlayer)) {
            // After completion only the seek-complete event (101) is sent and the target state is
            // not reapplied.
            if (mCurrentState == STATE_PLAYBACK_COMPLETED) {
                seekComplete();
                return;
            }

            if (mTargetState == STATE_PAUSED) {
                pause();
            } else if (mTargetState == STATE_PLAYING) {
                start();
            }
            // A seek stored while not ready is performed now, and its own completion comes back
            // here with seekPosition at 0, which sends event 101.
            if (seekPosition > 0) {
                seekTo(seekPosition);
            } else {
                seekComplete();
            }
        } else {
            mMediaPlayer.playerWait(mediaPlayer);
        }
    }

    /**
     * Pending seek target in ms; 0 means none, so seekTo(0) before preparation queues nothing.
     */
    private int seekPosition;

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void seekTo(int pos) {
        // Negative positions are logged and dropped without changing any state.
        if (pos < 0) {
            Log.e("backplayer", "seek pos <0");
            return;
        }
        if (isInPlaybackState() && mMediaPlayer.isPrepared(null)) {
            // Drops queued progress ticks before event 100 is posted; undelivered client events and
            // pending sync resumes stay queued.
            handler.removeMessages(UPDATE_PROGRESS);
            onStartSeek(pos);
            mMediaPlayer.seekTo(pos);
            playbackManager.seekTo(pos);
            // Cleared so the prepared and info listeners do not seek again.
            seekPosition = 0;
        } else {
            //当没准备好的时候
            L.d("seekTo----going:pos|" + TimeUtil.stringForTime(pos));
            seekPosition = pos;
        }
    }

    /**
     * A retry after an error leaves mCurrentState at ERROR, so this stays false until onPrepared.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            playbackManager.onStart();
            updateProgress();
            mCurrentState = STATE_PLAYING;
        }
        // Set even when not ready, so onPrepared or checkAndStart can start playback later.
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            // Pause acts only while the controller is actually playing, but the target is set to
            // PAUSED either way.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                playbackManager.onPause();
                stopUpdateProgress();
                mCurrentState = STATE_PAUSED;
            }
        }

        mTargetState = STATE_PAUSED;
    }

    @Override
    public void syncSeek(MediaController.MediaPlayerControl controller, int pos) {
        L.d("onSyncSeek------start:" + TimeUtil.stringForTime(pos));
        seekTo(pos);
        TrackInfo trackInfo = TrackInfo.create(103);
        trackInfo.put("type", 0);
        trackInfo.put("duration", pos);
        TrackManager.track(trackInfo);
    }

    @Override
    public void syncPause(List<SyncInfo.SyncModel> syncInfo, ISyncComplete iSyncComplete) {
        if (syncInfo == null || syncInfo.size() == 0) {
            return;
        }
        // Skipped entirely while this player is paused, so the listed players are not paused and
        // iSyncComplete is not called.
        if (mCurrentState != STATE_PAUSED) {
            // One-element array so every runnable decrements a shared counter; all run on the
            // handler thread. With times 300 and 500 the resumes run at 400 and 600 ms, and
            // onSyncComplete fires after the second.
            final int[] count = {syncInfo.size()};
            for (final SyncInfo.SyncModel syncModel : syncInfo) {
                syncModel.playerControl.pause();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A player is resumed only if this one has not been paused meanwhile, but
                        // the count still drops so completion is always reported.
                        if (mCurrentState != STATE_PAUSED) {
                            syncModel.playerControl.start();
                        }
                        count[0]--;
                        if (count[0] == 0) {
                            L.d("onSyncStart------onSyncComplete" + syncModel.time);
                            iSyncComplete.onSyncComplete();
                        }
                    }
                }, syncModel.time + 100);
                TrackInfo trackInfo = TrackInfo.create(103);
                trackInfo.put("type", 1);
                trackInfo.put("duration", syncModel.time);
                TrackManager.track(trackInfo);
            }
        }
    }

    private void onStartSeek(int pos) {
        // Stops ticks and sends event 100 before the controller seeks.
        stopUpdateProgress();
        sendCallbackEvent(100);
        L.e("seek----------------startpos|" + TimeUtil.stringForTime(pos));
    }

    private void seekComplete() {
        L.e("seek----------------complete");
        sendCallbackEvent(101);
    }

    /**
     * Runs on the handler thread; besides the client callback it records track event 102 keyed by
     * the error code.
     */
    private void sendError(ErrorInfo errorInfo) {
        clientCallback.onError(errorInfo);
        TrackInfo trackInfo = TrackInfo.create(102);
        trackInfo.put(errorInfo.code, errorInfo.msg);
        TrackManager.track(trackInfo);
    }

    private void sendEventInfo(int event) {
        clientCallback.onEventInfo(event);
    }

    /**
     * Needs urlManager, so it is only reached from the loadRoom response; the state becomes
     * PREPARING after prepare() returns.
     */
    private void prepare() {
        mMediaPlayer.setUrls(urlManager.getUrlManagers());
        mMediaPlayer.prepare();
        mCurrentState = STATE_PREPARING;
    }

    @Override
    public void retry() {
        L.e("retry------------->");
        // Release then prepare reloads the controller with the URLs it already holds;
        // mCurrentState is not changed here.
        mMediaPlayer.release();
        mMediaPlayer.prepare();
    }

    @Override
    public void retryCourse() {
        playbackManager.retryCourse();
    }

    @Override
    public int getBufferPercentage() {
        return mMediaPlayer.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        return mMediaPlayer.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return mMediaPlayer.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return mMediaPlayer.canSeekForward();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 before preparation or after an error, and getDuration returns -1 in the same
        // cases.
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        } else {
            return -1;
        }
    }

    @Override
    public long getStartTime() {
        // Start time of the first media entry, or 0 when no media info has loaded.
        if (mediaInfo != null && mediaInfo.media != null && mediaInfo.media.size() > 0 && mediaInfo.media.get(0) != null) {
            return mediaInfo.media.get(0).startTime;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * Set by the loadRoom response and read by getStartTime.
     */
    private MediaInfo mediaInfo;

    @Override
    public void loadRoom(final String authCode) {
        if (clientCallback instanceof IVpsPlaybackCallback) {
            ((IVpsPlaybackCallback) clientCallback).onVpsRequestStart(authCode);
        }
        // Event 102 is queued before the request starts; the result arrives in one of the
        // callbacks below.
        sendCallbackEvent(102);
        PlaybackRequestAPi.getMediaInfo(authCode, new IReqCallback<MediaInfoResp>() {
            @Override
            public void onError(int err, String msg) {
                L.e("loadRoom onError:" + err + "msg:" + msg);
                // A failed request stops ticks and sends the code and message to the client as an
                // error.
                stopUpdateProgress();
                sendCallbackError(err, msg);
                if (clientCallback instanceof IVpsPlaybackCallback) {
                    ((IVpsPlaybackCallback) clientCallback).onVpsRequestError(err, authCode, msg);
                }
            }

            @Override
            public void onResponse(MediaInfoResp info) {
                mediaInfo = MediaInfo.parse(info.data);
                urlManager = new PlaybackVideoUrlManager();
                // Only TEACHER and STUDENT entries give URLs; other roles such as COURSE are not
                // added here, though the full mediaInfo still goes to playbackManager.
                for (int i = 0; i < mediaInfo.media.size(); i++) {
                    if (Role.TEACHER.name.equals(mediaInfo.media.get(i).role)) {
                        urlManager.addUrls(mediaInfo.media.get(i).url, Role.TEACHER);
                    } else if (Role.STUDENT.name.equals(mediaInfo.media.get(i).role)) {
                        urlManager.addUrls(mediaInfo.media.get(i).url, Role.STUDENT);
                    }
                }
                playbackManager.setMediaInfo(mediaInfo);
                prepare();
                if (clientCallback instanceof IVpsPlaybackCallback) {
                    ((IVpsPlaybackCallback) clientCallback).onVpsRequestSucc(info.code, authCode);
                }
            }
        });
    }

    @Override
    public void release() {
        // The manager is paused before release, and removing every handler message drops pending
        // ticks, client callbacks and sync resumes before the controller is freed.
        TrackManager.unRegist();
        playbackManager.onPause();
        playbackManager.release();
        handler.removeCallbacksAndMessages(null);
        mMediaPlayer.release();
    }

    private void updateProgress() {
        // Removing first keeps at most one tick queued; each tick reports progress and schedules
        // the next, one second apart.
        stopUpdateProgress();
        handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
    }

    private void onProgress() {
        playbackManager.onProgress(getCurrentPosition());
    }

    private void stopUpdateProgress() {
        handler.removeMessages(UPDATE_PROGRESS);
    }

    @Override
    public void onCourseReady(MediaController.MediaPlayerControl player) {
        int curTime = getCurrentPosition();
        // A course player more than 2000 ms away is moved to this player's position, e.g. main at
        // 10000 and course at 12500 differ by 2500, so it seeks to 10000.
        if (Math.abs(player.getCurrentPosition() - getCurrentPosition()) > 2000) {
            player.seekTo(curTime);
        }
    }

    @Override
    public void onCourseLoading(MediaController.MediaPlayerControl player) {
    }

    @Override
    public void onCourseShown() {
        sendCallbackEvent(107);
    }

    @Override
    public void onCourseError(int err) {
        sendCallbackError(err);
    }

    private void sendCallbackError(int err) {
        sendCallbackError(err, null);
    }

    private void sendCallbackError(int err, String msg) {
        // Errors and events are posted rather than called directly, so the client always hears
        // them on the handler's thread after the current listener returns.
        handler.sendMessage(handler.obtainMessage(CALLBACK_CLIENT_ERROR, ErrorInfo.create(err, msg)));
    }

    private void sendCallbackEvent(int event) {
        handler.sendMessage(handler.obtainMessage(CALLBACK_CLIENT_EVENT, event, 0));
    }

    @Instrumented
    public static class MHandler extends Handler {
        private WeakReference<PlaybackPlayer> playerRef;

        private MHandler(PlaybackPlayer player) {
            playerRef = new WeakReference<PlaybackPlayer>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every exit path calls handlerMessageEnd to match this begin.
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);

            final PlaybackPlayer player = playerRef.get();
            if (player == null) {
                AsynchronousInstrumentation.handlerMessageEnd();
                return;
            }

            switch (msg.what) {
                case UPDATE_PROGRESS:
                    player.onProgress();
                    player.updateProgress();
                    break;
                case CALLBACK_CLIENT_EVENT:
                    player.sendEventInfo(msg.arg1);
                    break;
                case CALLBACK_CLIENT_ERROR:
                    player.sendError((ErrorInfo) msg.obj);
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }
}
