package com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.control;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.melderio.cyvonex.engine.aiplayback.gsymedia.player.PBBaseVkPlayer;
import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBBaseConfig;
import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBMedia;
import com.melderio.cyvonex.engine.aiplayback.webmedia.constant.PBConstant;
import com.melderio.cyvonex.engine.aiplayback.webmedia.fragment.PBH5MediaView;
import com.melderio.cyvonex.engine.aiplayback.webmedia.player.PBEmptyPlayer;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBBaseControlImpl;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBIClassCallback;
import com.melderio.cyvonex.engine.aiplayback.widget.utils.PBLog;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mediamanager.MediaManager;

/**
 * The replay's media control: one player per media id, laid out in the media view at the rect
 * the page gives, driven by the page's commands (times in seconds) and reporting back status,
 * readiness, progress (milliseconds, once a second while playing), seeks and buffers.
 */
public class PBVideoControl extends PBBaseControlImpl {

    private static final String TAG = "ReplayVideoControl";
    private static final long PROGRESS_PERIOD = 1000;

    private final Context mContext;
    private final PBH5MediaView mMediaView;
    private final PBIClassCallback mCallback;
    private final Map<Integer, PBMedia> mMedias = new LinkedHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            boolean playing = false;
            for (PBMedia media : new ArrayList<>(mMedias.values())) {
                if (media.player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
                    playing = true;
                    readTimes(media);
                    mCallback.rpMediaProgress(media);
                }
            }
            if (playing) {
                mHandler.postDelayed(this, PROGRESS_PERIOD);
            }
        }
    };

    /**
     * contentView is the page's own view, which the players sit under.
     */
    public PBVideoControl(Context context, PBH5MediaView mediaView, PBIClassCallback callback, View contentView) {
        mContext = context;
        mMediaView = mediaView;
        mCallback = callback;
        callback.canControl(this);
    }

    @Override
    public void rpCreateMedia(List<PBMedia> mediaList) {
        if (mediaList == null) {
            return;
        }
        for (PBMedia media : mediaList) {
            if (mMedias.containsKey(media.mid)) {
                continue;
            }
            PBEmptyPlayer player = new PBEmptyPlayer(mContext);
            player.setPlayTag(TAG);
            player.setPlayPosition(media.mid);
            player.setUp(media.url, true, "");
            media.player = player;
            player.setStatusListener(new PBBaseVkPlayer.StatusListener() {
                @Override
                public void setState(int state) {
                    onState(media, state);
                }

                @Override
                public void onSeekComplete() {
                    readTimes(media);
                    mCallback.rpSeekOver(media);
                }
            });
            mMedias.put(media.mid, media);
            MediaManager.add(player);
            mMediaView.addView(player, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            applyConfig(media, media.config);
            PBLog.d(TAG, "create " + media, true);
        }
    }

    private void onState(PBMedia media, int state) {
        if (state == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START && media.player.isDelayLoadingStatus()) {
            return;
        }
        media.nativeStatus = state;
        readTimes(media);
        if (state == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
            if (media.nativeMediaReadyTime == 0) {
                // first frame ready: a start time asked for meanwhile is sought, the page learns it
                // can play, and a prepared-only media waits paused
                media.nativeMediaReadyTime = System.currentTimeMillis();
                if (media.time > 0) {
                    seek(media, media.time);
                }
                mCallback.rpCanPlay(media);
                if (!media.nativeIsNeedPlaying) {
                    media.player.onVideoPause();
                    return;
                }
            }
            mHandler.removeCallbacks(mProgress);
            mHandler.postDelayed(mProgress, PROGRESS_PERIOD);
        }
        mCallback.rpMediaStatus(media);
    }

    private static void readTimes(PBMedia media) {
        media.nativeCurrent = media.player.getCurrentPositionWhenPlaying();
        media.nativeDuration = media.player.getDuration();
        media.nativeBuffer = media.nativeDuration * media.player.getBuffterPoint() / 100;
    }

    private PBMedia find(PBMedia media) {
        return media == null ? null : mMedias.get(media.mid);
    }

    @Override
    public void rpConfig(List<PBMedia> mediaList) {
        if (mediaList == null) {
            return;
        }
        for (PBMedia media : mediaList) {
            PBMedia own = find(media);
            if (own != null) {
                applyConfig(own, media.config);
            }
        }
    }

    /**
     * Takes the set values of config (rect, corner, background, hidden, layer); unset ones (-1)
     * leave the player as it is.
     */
    private void applyConfig(PBMedia media, PBBaseConfig config) {
        if (config == null) {
            return;
        }
        media.config = config;
        PBEmptyPlayer player = media.player;
        if (config.rect != null && config.rect.w >= 0 && config.rect.h >= 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.rect.w, config.rect.h);
            params.leftMargin = Math.max(config.rect.x, 0);
            params.topMargin = Math.max(config.rect.y, 0);
            player.setLayoutParams(params);
        }
        if (config.corner >= 0) {
            player.setRadius((int) config.corner);
        }
        if (!TextUtils.isEmpty(config.bgColor)) {
            try {
                player.setBackgroundColor(Color.parseColor(config.bgColor));
            } catch (IllegalArgumentException e) {
                PBLog.w(TAG, "bad bgColor " + config.bgColor);
            }
        }
        if (config.hidden != -1) {
            player.setVisibility(config.hidden == 1 ? View.INVISIBLE : View.VISIBLE);
        }
        if (config.zIndex != PBConstant.DEFAULT_INDEX_VALUE) {
            player.setZ(config.zIndex);
        }
    }

    @Override
    public void rpPrepareMedias(List<PBMedia> mediaList) {
        start(mediaList, false);
    }

    @Override
    public void rpPlayMedias(List<PBMedia> mediaList) {
        start(mediaList, true);
    }

    private void start(List<PBMedia> mediaList, boolean play) {
        if (mediaList == null) {
            return;
        }
        for (PBMedia media : mediaList) {
            PBMedia own = find(media);
            if (own == null) {
                continue;
            }
            own.nativeIsNeedPlaying = play;
            int state = own.player.getCurrentState();
            if (state == GSYBaseVideoPlayer.CURRENT_STATE_NORMAL || state == GSYBaseVideoPlayer.CURRENT_STATE_ERROR
                    || state == GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                // the start time is sought once the player is ready
                own.nativeMediaReadyTime = 0;
                own.time = media.time;
                own.player.startPlayLogic();
                continue;
            }
            if (state == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE && play) {
                own.player.onVideoResume();
            }
            if (media.time >= 0) {
                seek(own, media.time);
            }
        }
    }

    @Override
    public void rpPause(List<PBMedia> mediaList) {
        if (mediaList == null) {
            return;
        }
        for (PBMedia media : mediaList) {
            PBMedia own = find(media);
            if (own != null) {
                own.nativeIsNeedPlaying = false;
                own.player.onVideoPause();
            }
        }
    }

    @Override
    public void rpResume(List<PBMedia> mediaList) {
        if (mediaList == null) {
            return;
        }
        for (PBMedia media : mediaList) {
            PBMedia own = find(media);
            if (own != null) {
                own.nativeIsNeedPlaying = true;
                own.player.onVideoResume();
            }
        }
    }

    @Override
    public void rpSeek(List<PBMedia> mediaList) {
        if (mediaList == null) {
            return;
        }
        for (PBMedia media : mediaList) {
            PBMedia own = find(media);
            if (own != null && media.time >= 0) {
                seek(own, media.time);
            }
        }
    }

    private static void seek(PBMedia media, float seconds) {
        media.time = seconds;
        media.player.setPostLoadingDelayOnce(true);
        media.player.seekTo((long) (seconds * 1000));
    }

    @Override
    public void rpDestroyMedia(List<PBMedia> mediaList) {
        if (mediaList == null) {
            return;
        }
        for (PBMedia media : mediaList) {
            PBMedia own = mMedias.remove(media.mid);
            if (own != null) {
                destroy(own);
            }
        }
    }

    @Override
    public void rpDestroyAllMedias() {
        for (PBMedia media : mMedias.values()) {
            destroy(media);
        }
        mMedias.clear();
        mHandler.removeCallbacks(mProgress);
    }

    private void destroy(PBMedia media) {
        MediaManager.remove(media.player);
        media.player.releaseVideos();
        mMediaView.removeView(media.player);
    }

    @Override
    public void rpGetCurrentBuffers(List<PBMedia> mediaList) {
        List<PBMedia> answer = new ArrayList<>();
        for (PBMedia media : mediaList == null ? mMedias.values() : mediaList) {
            PBMedia own = find(media);
            if (own != null) {
                readTimes(own);
                answer.add(own);
            }
        }
        mCallback.rpReturnCurrentBuffers(answer);
    }

    @Override
    public void rpGetCurrentBuffer(PBMedia media) {
        PBMedia own = find(media);
        if (own != null) {
            readTimes(own);
            mCallback.rpReturnCurrentBuffer(own);
        }
    }

    @Override
    public void onDestroy() {
        rpDestroyAllMedias();
    }
}
