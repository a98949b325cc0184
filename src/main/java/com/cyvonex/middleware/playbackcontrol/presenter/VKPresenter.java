/*
 * Drives a room-based playback session through the playback SDK and adapts it to the
 * AbstractPlaybackPlayer listener model and Android's MediaPlayerControl. The expected order is
 * setPlaybackViewListener, then the listener setters, then run with the VPS URL, then
 * initAndStartPlay, which builds a fresh SDK player wired to the teacher, student and courseware
 * views and loads the room. The SDK reports back through mCallback: its numeric event codes drive
 * the loading overlay, view visibility and listener notifications, and its chat callback turns SDK
 * chat records into ChatItem lists. The MediaPlayerControl methods forward to the current player
 * and return neutral values when there is none.
 */
package com.cyvonex.middleware.playbackcontrol.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.cyvonex.middleware.playbackcontrol.interfaces.IPlaybackView;
import com.cyvonex.middleware.playbackcontrol.module.ChatItem;
import com.cyvonex.middleware.playbackcontrol.utils.ChatUtil;
import com.cyvonex.middleware.playbacksdk.interfaces.IPlaybackPlayer;
import com.cyvonex.middleware.playbacksdk.model.ErrorInfo;
import com.cyvonex.middleware.playbacksdk.model.MediaInfo;
import com.cyvonex.middleware.playbacksdk.outer.PlaybackSdk;
import com.cyvonex.middleware.playbacksdk.outer.config.PlaybackConfig;
import com.cyvonex.middleware.playbacksdk.outer.interfaces.IPlaybackCallback;
import com.cyvonex.middleware.playbacksdk.outer.interfaces.IVpsPlaybackCallback;
import com.cyvonex.middleware.playbacksdk.player.ClassMode;
import com.cyvonex.middleware.playbacksdk.player.Role;
import com.cyvonex.middleware.playbacksdk.track.IPlaybackTracker;
import com.cyvonex.middleware.playbacksdk.track.TrackInfo;
import com.cyvonex.middleware.playbacksdk.utils.L;
import com.cyvonex.middleware.playbacksdk.weidget.VKCourseView;
import com.cyvonex.middleware.playbacksdk.weidget.VKVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VKPresenter extends AbstractPlaybackPlayer {
    private static final String TAG = "VKPresenter";
    /**
     * Key in the run parameter map whose value becomes the room URL passed to loadRoom.
     */
    public static final String VPS_URL = "vpsUrl";

    private Context context;

    private long roomLoadStartTime;
    private long bufferLoadStartTime;

    private VKCourseView mCourseWareContentLayout;
    private VKVideoView mTeacherVideoView;  //老师的视频图层
    private VKVideoView mStudentVideoView;  //学生的视频图层

    /**
     * Current SDK player; replaced on each startPlay, and null before the first start or after
     * release.
     */
    private IPlaybackPlayer mPlayer;

    private IPlaybackView mIPlaybackView;
    /**
     * Set by run; it is null if the map lacks the key, and it is passed unchanged to loadRoom.
     */
    private String mVpsUrl;

    public VKPresenter(Context context) {
        this.context = context;
    }

    /**
     * Lazily builds the courseware view once. It is handed to the playback view only on that first
     * creation, so setPlaybackViewListener must be called before any getter triggers creation, or
     * the view is never attached.
     */
    private void createCourseWareContentLayout() {
        if (mCourseWareContentLayout != null) {
            return;
        }
        mCourseWareContentLayout = new VKCourseView(context);
        if (mIPlaybackView != null) {
            mIPlaybackView.setCourseWareView(mCourseWareContentLayout);
        }
    }

    /**
     * Same lazy pattern as the courseware view; the view starts invisible and is shown once the
     * room loads or playback starts.
     */
    private void createStudentVideoView() {
        if (mStudentVideoView != null) {
            return;
        }
        mStudentVideoView = new VKVideoView(context);
        mStudentVideoView.role = Role.STUDENT;
        if (mIPlaybackView != null) {
            mIPlaybackView.setStudentVideoView(mStudentVideoView);
        }
        mStudentVideoView.setVisibility(View.INVISIBLE);
    }

    private void createTeacherVideoView() {
        if (mTeacherVideoView != null) {
            return;
        }
        mTeacherVideoView = new VKVideoView(context);
        mTeacherVideoView.role = Role.TEACHER;
        if (mIPlaybackView != null) {
            mIPlaybackView.setTeacherVideoView(mTeacherVideoView);
        }
        mTeacherVideoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates the view on first use, so it never returns null.
     */
    private VKCourseView getCourseWareContentLayout() {
        createCourseWareContentLayout();
        return mCourseWareContentLayout;
    }

    private VKVideoView getStudentVideoView() {
        createStudentVideoView();
        return mStudentVideoView;
    }

    private VKVideoView getTeacherVideoView() {
        createTeacherVideoView();
        return mTeacherVideoView;
    }

    private Resources getResources() {
        return context.getResources();
    }

    /**
     * Releases any previous player before building a new one, so a repeated call does not leave
     * the earlier player running.
     */
    private void startPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        showLoading();
        List<VKVideoView> videoViews = new ArrayList<>();
        videoViews.add(getTeacherVideoView());
        videoViews.add(getStudentVideoView());
        PlaybackConfig config = new PlaybackConfig();
        config.classMode = ClassMode.NORMAL_CLASS;
        config.videoViews = videoViews;
        config.playbackCallback = mCallback;
        config.courseView = getCourseWareContentLayout();
        // Each start gets a new tracker instance from getTracker.
        config.tracker = getTracker();
        mPlayer = PlaybackSdk.getPlaybackPlayer(config);
        mPlayer.loadRoom(mVpsUrl);
        // Reported as playing as soon as loading is requested; readiness arrives later through
        // event 103.
        notifyPlay();
    }

    private void hideLoading() {
        if (mIPlaybackView != null) {
            mIPlaybackView.hideLoadingView();
        }
    }

    private void showLoading() {
        if (mIPlaybackView != null) {
            mIPlaybackView.showLoadingView();
        }
    }

    /**
     * isPrepared follows room-load events 102 and 103; isSeek is set through setIsSeek and cleared
     * on every buffering-end event.
     */
    private boolean isPrepared;
    private boolean isSeek;
    /**
     * Shared by every player that startPlay creates, so events from any of them update the same
     * views and flags.
     */
    private IPlaybackCallback mCallback = new IVpsPlaybackCallback() {

        @Override
        public void onPlayProgress(int progress) {
            notifyPlayProgress(progress);
        }

        @Override
        public void onEventInfo(int event) {
            L.d("onEventInfo",""+event);
            switch (event) {
                case 107:
                    // courseware opened
                    if (mIPlaybackView != null) {
                        mIPlaybackView.hideCourseWareRetryView();
                    }
                    if (getCourseWareContentLayout() != null)
                        getCourseWareContentLayout().setVisibility(View.VISIBLE);
                    break;
                case 102:
                    // room loading
                    isPrepared = false;
                    roomLoadStartTime = System.currentTimeMillis();
                    showLoading();
                    break;
                case 103:
                    // room loaded
                    isPrepared = true;
                    hideLoading();
                    // notifyPrepare dereferences the prepared listener, so that listener must be
                    // registered before the room loads.
                    notifyPrepare();
                    if (getTeacherVideoView() != null)
                        getTeacherVideoView().setVisibility(View.VISIBLE);
                    if (getStudentVideoView() != null)
                        getStudentVideoView().setVisibility(View.VISIBLE);
                    break;
                case 100:
                    // buffering started
                    bufferLoadStartTime = System.currentTimeMillis();
                    showLoading();
                    break;
                case 101:
                    // buffering finished
                    hideLoading();
                    // Seek completion is reported only when setIsSeek(true) came before this
                    // buffering end; an ordinary buffering end just hides the overlay.
                    if (isSeek) {
                        notifySeekComplete();
                    }
                    isSeek = false;
                    break;
                case 104:
                    // seek started
                    showLoading();
                    break;
                case 106:
                    // playback complete
                    notifyCompletion();
                    notifySeekComplete();
                    if (getTeacherVideoView() != null)
                        getTeacherVideoView().setVisibility(View.INVISIBLE);
                    if (getStudentVideoView() != null)
                        getStudentVideoView().setVisibility(View.INVISIBLE);
                    break;
                case 105:
                    // media error
                    notifyError(event, event);
                    break;
            }
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            if (errorInfo == null) {
                return;
            }
            int code = errorInfo.code;
            // Codes -3 and -4 take the courseware path: the retry view appears and the courseware
            // view stays hidden until onCourseWareRefreshClick or event 107 shows it again. Every
            // other code reaches the error listener as both arguments.
            if (code != -3 && code != -4) {
                notifyError(code, code);
            } else {
                if (mIPlaybackView != null) {
                    mIPlaybackView.showCourseWareRetryView();
                }
                if (getCourseWareContentLayout() != null)
                    getCourseWareContentLayout().setVisibility(View.GONE);
            }
        }

        @Override
        public void onMicInfoCallback(List<MediaInfo.MicInfoBean> micInfos) {
            //VPS麦信息回调
        }

        @Override
        public void onChatsCallback(List<MediaInfo.ChatsBean> chats) {
            //VPS消息回调
            L.d("onChatsCallback", "" + chats.size());
            List<ChatItem> items = new ArrayList<>();
            ChatItem item;
            String role;
            for (MediaInfo.ChatsBean chat : chats) {
                if (chat == null) {
                    continue;
                }
                if (ChatUtil.checkIgnore(chat.message)) {
                    continue;
                }
                item = new ChatItem();
                role = chat.role;
                // Roles must match the enum names exactly, including case; e.g. "TEACHER" becomes
                // Type.TEACHER, while "teacher" or any other role drops the entry.
                if (ChatItem.Type.TEACHER.name().equals(role)) {
                    item.type = ChatItem.Type.TEACHER;
                } else if (ChatItem.Type.STUDENT.name().equals(role)) {
                    item.type = ChatItem.Type.STUDENT;
                } else if (ChatItem.Type.ASSISTANT.name().equals(role)) {
                    item.type = ChatItem.Type.ASSISTANT;
                } else {
                    continue;
                }
                item.progress = chat.timestamp;
                item.content = ChatUtil.changeLessContent(chat.message);
                items.add(item);
            }
            // Called even when every entry was filtered out, so the chat listener can receive an
            // empty list and must be set.
            notifyChatUpdate(items);
        }

        @Override
        public void onVpsRequestStart(String authCode) {
            //VPS开始请求房间拉流
        }

        @Override
        public void onVpsRequestSucc(int code, String authCode) {
            //VPS请求房间拉流成功
        }

        @Override
        public void onVpsRequestError(int code, String authCode, String message) {
        }
    };

    private IPlaybackTracker getTracker() {
        return new IPlaybackTracker() {
            @Override
            public void track(TrackInfo trackInfo) {
                // Records without a data map are ignored.
                if (trackInfo == null || trackInfo.data == null) {
                    return;
                }
                Map<Object, Object> data = trackInfo.data;
                int event = trackInfo.event;
                // media error event
                if (event == 105) {
                    String event_id = (String) data.get("event_id");
                    String msg = (String) data.get("msg");
                    String url = (String) data.get("url");
                    Long duration = (Long) data.get("duration");
                }
            }
        };
    }

    @Override
    public void run(Map<String, String> param) {
        // Only the VPS URL is read from param; the auth-check listener is then notified, if one is
        // set.
        mVpsUrl = param.get(VPS_URL);
        notifyAuthChecked();
    }

    @Override
    public void initAndStartPlay() {
        startPlay();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {
        
    }

    @Override
    public void release() {
        // Only the context and the player are cleared; existing views and listeners remain set.
        context = null;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onCourseWareRefreshClick() {
        // Asks the player to reload the courseware and shows the courseware view again, undoing
        // the hide done for errors -3 and -4.
        if (mPlayer != null) {
            mPlayer.retryCourse();
        }
        if (getCourseWareContentLayout() != null)
            getCourseWareContentLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public long getRealTime(long position) {
        if (mPlayer != null) {
            return position + mPlayer.getStartTime();
        }
        return -1l;
    }

    @Override
    public long getTotalStartTime() {
        if (mPlayer != null) {
            return mPlayer.getStartTime();
        }
        return -1l;
    }

    @Override
    public void exit() {

    }

    @Override
    public void start() {
        // Does nothing without a player. Otherwise it shows both video views, because completion
        // event 106 hides them, and then notifies play.
        if (mPlayer != null) {
            mPlayer.start();
            if (getTeacherVideoView() != null)
                getTeacherVideoView().setVisibility(View.VISIBLE);
            if (getStudentVideoView() != null)
                getStudentVideoView().setVisibility(View.VISIBLE);
            notifyPlay();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
            notifyPause();
        }
    }

    /**
     * Returns 0 when there is no player, as getCurrentPosition and getBufferPercentage also do.
     */
    @Override
    public int getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setIsSeek(boolean isSeek) {
        this.isSeek = isSeek;
    }

    @Override
    public int getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Does nothing when there is no player; the seek state used by event 101 comes only from
     * setIsSeek.
     */
    @Override
    public void seekTo(int pos) {
        if (mPlayer != null) {
            mPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        if (mPlayer != null) {
            return mPlayer.getBufferPercentage();
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        return mPlayer != null && mPlayer.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return mPlayer != null && mPlayer.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return mPlayer != null && mPlayer.canSeekForward();
    }

    /**
     * Always 0; no audio session is exposed from the SDK player.
     */
    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Must be set before the views are first created, because each view is attached only once.
     */
    public void setPlaybackViewListener(IPlaybackView iPlaybackView) {
        this.mIPlaybackView = iPlaybackView;
    }

    /**
     * Asks the current player to retry its media; does nothing before startPlay or after release.
     */
    public void retryMedia() {
        if (mPlayer != null)
            mPlayer.retry();
    }
}
