/*
 * Review-video player on top of EmptyPlayer that adds loading, start and pause-tip overlays, a
 * play/pause toggle gated by playEnabled, and debounced seeking. Callers go through
 * seekOnPrepared. If playback has completed (state 6) it restarts playback, and if the player is
 * still preparing (state 1) it waits; in both cases the seek is deferred through a one-shot
 * PrepareListener. In any other state it calls seekInternal at once. seekInternal then either just
 * resumes, seeks at once, or pauses and queues performSeek on the main-thread handler. pendingSeek
 * and lastSeekTime are shared by seekInternal and cancelPendingSeekAndPause.
 */
package com.melderio.cyvonex.h5media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import playerlistener.PrepareListener;

import cn.com.cyvonex.media.R;

import com.melderio.cyvonex.engine.utils.VLog;

/**
 * VLog 复盘视频播放器。
 *
 * <p>核心特性：
 * <ol>
 *   <li><b>Seek 防抖</b> — 1 秒内多次 seek，只执行最后一次，排队等待 1 秒后执行</li>
 *   <li><b>Prepare 回调补偿</b> — 正在 prepare 或播放结束时，在 onPrepared 后再执行 seek</li>
 *   <li><b>播放开关</b> — playEnabled 为 false 时 {@link #togglePlayPause()} 不生效</li>
 * </ol>
 */
public class VlogReviewPlayer extends EmptyPlayer {

    /**
     * Looked up in init from the layout named by getLayoutId; setStateAndUi dereferences all
     * three.
     */
    public View loadingView;
    public View startView;
    public View pauseTipsView;

    /**
     * Holds the deferred-seek listener. It is removed before being replaced, so this class
     * registers at most one at a time.
     */
    public PrepareListener prepareListener;
    /**
     * Set true on every onPrepared and set directly by setPlayEnable. It gates togglePlayPause
     * and, in state 5, chooses the start button over the pause tips.
     */
    public boolean playEnabled;
    public boolean showPauseTips;

    /** 上次发出 seek 的时间戳（ms） */
    public long lastSeekTime;

    /** 排队等待执行的 seek Runnable，同一时刻最多存在一个 */
    public Runnable pendingSeek;

    /**
     * pendingSeek is posted here rather than to the view's own queue, so it must also be removed
     * through this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only reposts itself every 10 ms while mPostProgress is true and does no other work.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPostProgress) {
                postDelayed(this, 10);
            }
        }
    };

    public VlogReviewPlayer(Context context) {
        super(context);
    }

    public VlogReviewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // =========================================================================
    //  初始化 & 布局
    // =========================================================================

    @Override
    public int getLayoutId() {
        return R.layout.vlog_review_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        loadingView = findViewById(R.id.vlog_review_player_loading);
        startView = findViewById(R.id.vlog_review_player_start);
        pauseTipsView = findViewById(R.id.vlog_review_pause_tips);
    }

    // =========================================================================
    //  UI 状态管理
    // =========================================================================

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        VLog.e("VlogReviewPlayer", "state:" + state);
        // 每次状态变化先全部隐藏，再按状态显示
        loadingView.setVisibility(GONE);
        startView.setVisibility(GONE);
        pauseTipsView.setVisibility(GONE);

        // State 5 is the value togglePlayPause uses for paused: it stops the timer and shows the
        // start button or tips. State 3 shows only the loading view.
        if (state == 5) {
            cancelProgressTimer();
            updateOverlayViews();
        } else if (state == 3) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void cancelProgressTimer() {
        // The flag is cleared first, so a run already under way does not repost.
        mPostProgress = false;
        removeCallbacks(progressRunnable);
    }

    @Override
    public void startProgressTimer() {
        cancelProgressTimer();
        mPostProgress = true;
        postDelayed(progressRunnable, 10);
    }

    /** 根据当前状态和 playEnabled 标志，决定显示开始按钮还是暂停提示 */
    public final void updateOverlayViews() {
        // Nothing happens outside state 5. Both overlays are hidden first, so at most one is
        // shown, and playEnabled wins over showPauseTips.
        if (mCurrentState == 5) {
            startView.setVisibility(GONE);
            pauseTipsView.setVisibility(GONE);
            if (playEnabled) {
                startView.setVisibility(VISIBLE);
            } else if (showPauseTips) {
                pauseTipsView.setVisibility(VISIBLE);
            }
        }
    }

    // =========================================================================
    //  播放控制
    // =========================================================================

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Finishing prepare re-enables toggling even after an earlier setPlayEnable(false).
        playEnabled = true;
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
    }

    @Override
    public void seekTo(long time) {
        super.seekTo(time);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String cachePath) {
        VLog.e("VlogReviewPlayer", "URL:" + url);
        return super.setUp(url, cacheWithPlay, cachePath);
    }

    /**
     * 设置是否允许切换播放/暂停，并刷新暂停时的覆盖视图。
     */
    public void setPlayEnable(boolean enable) {
        playEnabled = enable;
        updateOverlayViews();
    }

    public void setShowPauseTips(boolean show) {
        // The overlays are not refreshed here; the new value applies at the next
        // updateOverlayViews.
        showPauseTips = show;
    }

    /**
     * 切换暂停 ↔ 继续播放。
     *
     * <p>暂停时会先取消排队中的 seek。
     */
    public void togglePlayPause() {
        if (!playEnabled) {
            return;
        }
        // Only playing (2) and paused (5) respond. The UI state is updated even if the pause or
        // start call throws.
        if (mCurrentState == 2) {
            try {
                cancelPendingSeekAndPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(5);
        } else if (mCurrentState == 5) {
            try {
                getGSYVideoManager().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(2);
        }
    }

    /**
     * 取消排队中的 seek，并立即暂停播放。
     */
    public void cancelPendingSeekAndPause() {
        // Removing the queued seek stops it from later calling onVideoResume and undoing this
        // pause.
        if (pendingSeek != null) {
            handler.removeCallbacks(pendingSeek);
        }
        onVideoPause();
    }

    // =========================================================================
    //  Seek 逻辑（防抖 + 排队）
    // =========================================================================

    /**
     * 外部调用入口：seek 到指定时间（ms）。
     * 若正在 prepare 或已播放结束，会在 onPrepared 后执行 seek。
     */
    public void seekOnPrepared(long time) {
        // 播放结束时重新播放
        if (getCurrentState() == 6) {
            // Playback restarts first; the listener then seeks once prepared and detaches itself,
            // so it fires at most once.
            startPlayLogic();
            VLog.e("VlogReviewPlayer", "mCompletePrepareListener  CURRENT_STATE_AUTO_COMPLETE ");
            // 先移除旧的监听，避免重复注册
            if (prepareListener != null) {
                removePrepareListener(prepareListener);
            }
            prepareListener = new PrepareListener() {
                @Override
                public void onPrepared() {
                    VLog.e("VlogReviewPlayer", "onPrepared mCompletePrepareListener  CURRENT_STATE_AUTO_COMPLETE ");
                    seekInternal(time);
                    VlogReviewPlayer.this.detachPrepareListener(this);
                }
            };
            addPrepareListener(prepareListener);
        } else if (getCurrentState() == 1) {
            // 准备中但 onPrepared 还未回调，注册 listener 等待
            if (prepareListener != null) {
                removePrepareListener(prepareListener);
            }
            prepareListener = new PrepareListener() {
                @Override
                public void onPrepared() {
                    VLog.e("VlogReviewPlayer", "onPrepared from prepare");
                    seekInternal(time);
                    VlogReviewPlayer.this.detachPrepareListener(this);
                }
            };
            addPrepareListener(prepareListener);
        } else {
            // 其他状态：直接 seek
            removePrepareListener(prepareListener);
            seekInternal(time);
        }
    }

    /**
     * 防抖 seek 的核心实现。
     *
     * <p><b>逻辑流程：</b>
     * <ol>
     *   <li>正在播放或暂停且当前位置与目标相差不超过 300ms → 直接恢复播放</li>
     *   <li>距上次 seek 超过 1 秒 → 直接 seekTo 并恢复播放</li>
     *   <li>距上次 seek 不足 1 秒 → 暂停，排队 1 秒后 seekTo 并恢复播放（上一次排队被替换掉）</li>
     * </ol>
     */
    public final void seekInternal(long time) {
        if (time == 0) {
            // A target of 0 is sent as 1 ms.
            time = 1;
        }
        long nowTime = System.currentTimeMillis();

        // 移除之前排队的 seek（保证多次操作时播放点永远是最后一次）
        if (pendingSeek != null) {
            VLog.e("VlogReviewPlayer", "移除之前的seek队列");
            handler.removeCallbacks(pendingSeek);
        }


        // Example: playing at 5000 ms with a target of 5200, the gap of 200 is within 300, so the
        // player only resumes and lastSeekTime is unchanged. A target of 9000 takes the real-seek
        // branch.
        if ((getCurrentState() != 2 && getCurrentState() != 5)
                || Math.abs(getCurrentPositionWhenPlaying() - time) > 300) {
            VLog.e("VlogReviewPlayer", "real seek to:" + time);
            // Example: last seek at t=10000 and another call at t=10500 is 500 apart, so it pauses
            // and queues. A call at t=10800 removes that queue and requeues, so only the latest
            // target is sought, at t=11800.
            if (nowTime - lastSeekTime > 1000) {        // 距离上次 seek 超过 1 秒，直接发送
                seekTo(time);
                onVideoResume(false);
                VLog.e("VlogReviewPlayer", "直接发送seek:" + time+"   mDuration:" + this.mDuration);
            } else {                                    // 距离上次 seek 不足 1 秒，暂停 → 排队
                onVideoPause();
                // time was reassigned above, so the lambda needs this effectively final copy.
                long seekTime = time;
                pendingSeek = () -> performSeek(seekTime);
                handler.postDelayed(pendingSeek, 1000);
            }
            // Updated on both branches, so calls kept under 1 s apart keep being deferred.
            lastSeekTime = nowTime;
        }else{
            VLog.e("VlogReviewPlayer", "直接执行onVideoResume ========================" + this.mDuration);
            onVideoResume(false);
        }
    }

    /** 执行排队中的 seek 回调 */
    private void performSeek(long time) {
        // Runs on the main thread 1 s after queueing, unless a newer seek or a pause removed it.
        VLog.e("VlogReviewPlayer", "post执行seek ========================"+"  mDuration:" + this.mDuration);
        seekTo(time);
        onVideoResume(false);
    }

}
