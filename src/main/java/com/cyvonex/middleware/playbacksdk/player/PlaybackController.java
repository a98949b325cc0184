/*
 * Drives one BaseMediaPlayer per video view as a group. Start, pause, seek, release and listener
 * calls go to every player. Queries combine the players' answers: buffering and preparation need
 * all of them, isPlaying needs any, positions take the smallest non-zero value, and duration comes
 * from the first player. setUrls stores the role-matched URLs and keeps only the players whose
 * role has one. prepare then reads that stored list, so setUrls must run first. getSyncInfo turns
 * the spread of positions into a drift correction.
 */
package com.cyvonex.middleware.playbacksdk.player;

import androidx.annotation.RequiresApi;

import com.cyvonex.middleware.playbacksdk.cache.PlaybackCacheManager;
import com.cyvonex.middleware.playbacksdk.interfaces.IVKPlaybackController;
import com.cyvonex.middleware.playbacksdk.player.controller.PlaybackVideoUrlManager;
import com.cyvonex.middleware.playbacksdk.player.media.BaseMediaPlayer;
import com.cyvonex.middleware.playbacksdk.player.media.VKMediaPlayer;
import com.cyvonex.middleware.playbacksdk.player.sync.SyncInfo;
import com.cyvonex.middleware.playbacksdk.utils.L;
import com.cyvonex.middleware.playbacksdk.weidget.VKVideoView;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlaybackController implements IVKPlaybackController {

    /**
     * Swapped for a filtered list by setUrls and emptied by release.
     */
    private List<BaseMediaPlayer> players = new ArrayList<>();
    /**
     * Stays null until setUrls runs; prepare loops over it.
     */
    private List<PlaybackVideoUrlManager.UrlManager> videoUrls;

    public PlaybackController(List<VKVideoView> videoViews) {
        for (VKVideoView videoView : videoViews) {
            // The view's role decides which URL prepare later gives this player.
            players.add(VKMediaPlayer.createPlayer(videoView, videoView.role));
        }
    }

    @Override
    public boolean bufferEnd(IMediaPlayer player) {
        // The loop never stops at the first false, so each player's bufferEnd runs for this event.
        boolean allBufferEnd = true;
        for (BaseMediaPlayer media : players) {
            if (!media.bufferEnd(player)) {
                allBufferEnd = false;
            }
        }
        return allBufferEnd;
    }

    @Override
    public void bufferStart(IMediaPlayer player) {
        for (BaseMediaPlayer mediaPlayer : players) {
            mediaPlayer.bufferStart(player);
        }
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public void checkPlayer() {
        for (BaseMediaPlayer player : players) {
            player.checkPlayer();
        }
    }

    @Override
    @RequiresApi(api = 18)
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        // Gives the smallest positive percentage, but a leading 0 is replaced by the next value.
        // For 50, 0, 30 the result goes 50, stays 50, then becomes 30. For 0, 40 the result is 40.
        int bufferPercentage = 0;
        for (BaseMediaPlayer player : players) {
            int bp = player.getBufferPercentage();
            if (bufferPercentage == 0) {
                bufferPercentage = bp;
            } else {
                if (bp > 0 && bp < bufferPercentage) {
                    bufferPercentage = bp;
                }
            }
        }
        return bufferPercentage;
    }

    @Override
    public int getCurrentPosition() {
        // Uses the same rule as buffering, so it reports the slowest player that has started. For
        // positions 8000, 0 and 7600 it returns 7600.
        int currentPosition = 0;
        for (BaseMediaPlayer player : players) {
            int cp = player.getCurrentPosition();
            if (currentPosition == 0) {
                currentPosition = cp;
            } else {
                if (cp > 0 && cp < currentPosition) {
                    currentPosition = cp;
                }
            }
        }
        return currentPosition;
    }

    @Override
    public int getDuration() {
        // With no players it returns 0; otherwise the first player's duration stands for the
        // group.
        if (players.size() == 0) {
            return 0;
        }
        return players.get(0).getDuration();
    }

    @Override
    public String getMediaName(IMediaPlayer player) {
        for (BaseMediaPlayer mediaPlayer : players) {
            // Matches by reference against each wrapper's underlying ijk player.
            if (mediaPlayer.getMediaPlayer() == player) {
                return mediaPlayer.role.name;
            }
        }
        return "Unknown";
    }

    @Override
    public int[] getMinAndMaxPosition() {
        // Returns {min, max} of the current positions past 0 in ms; getSyncInfo uses the gap as drift.
        int min = 0, max = 0;
        for (BaseMediaPlayer player : players) {
            int cp = player.getCurrentPosition();
            // Zero positions are skipped so a player that hasn't started can't pull min down to 0;
            // if every position is 0 the result is {0, 0}.
            if (cp > 0 && (min == 0 || cp < min)) {
                min = cp;
            }
            if (cp > 0 && (max == 0 || cp > max)) {
                max = cp;
            }
        }
        return new int[]{min, max};
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    @Override
    public SyncInfo getSyncInfo() {
        int[] minAndMaxPosition = getMinAndMaxPosition();
        int min = minAndMaxPosition[0];
        int max = minAndMaxPosition[1];
        int diff = max - min;
        // For positions 5000 and 7500 the diff is 2500, so it returns mode 0 with 5000. For 5000
        // and 5300 the diff is 300, so it returns mode 1, where the player at 5300 gets a lead of
        // 300.
        if (diff > 2000) {
            // 差距过大，直接seek到最慢的位置
            return SyncInfo.createSyncInfo(0, min);
        } else if (diff > 100) {
            // 差距较小，记录每个播放器领先的时长
            SyncInfo info = SyncInfo.createSyncInfo(1, 0);
            for (BaseMediaPlayer player : players) {
                int cp = player.getCurrentPosition();
                // Players at min, or still at 0 (which gives a negative value), get no model.
                diff = cp - min;
                if (diff > 0) {
                    SyncInfo.SyncModel model = SyncInfo.SyncModel.createSyncModel(player, diff);
                    info.addControllers(model);
                }
            }
            return info;
        }

        // A null result means no correction: the spread is 100 ms or less, which includes a single
        // player or all players at 0.
        return null;
    }

    @Override
    public boolean isPlaying() {
        for (BaseMediaPlayer player : players) {
            if (player.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPrepared(IMediaPlayer player) {
        boolean allPrepared = true;
        for (BaseMediaPlayer media : players) {
            // setPrepared runs on every player for this event, and every role that isn't ready is
            // logged, not just the first.
            if (!media.setPrepared(player)) {
                L.e(media.role + " isPrepared---------false");
                allPrepared = false;
            }
        }
        return allPrepared;
    }

    @Override
    public void loadRoom(String roomId) {

    }

    @Override
    public void pause() {
        for (BaseMediaPlayer player : players) {
            player.pause();
        }
    }

    @Override
    public void playerWait(IMediaPlayer player) {
        // Pauses only the given player, not the group.
        player.pause();
    }

    @Override
    public void prepare() {
        for (BaseMediaPlayer player : players) {
            // A player whose role has no manager keeps its earlier URL; if several managers share
            // a role, the last one wins. Each URL is wrapped by the cache proxy.
            for (PlaybackVideoUrlManager.UrlManager manager : videoUrls) {
                if (manager.role == player.role) {
                    player.setUrl(PlaybackCacheManager.getProxyUrl(manager.getVideoUrl()));
                }
            }
        }
    }

    @Override
    public void release() {
        for (BaseMediaPlayer player : players) {
            player.release();
        }
        // After clearing, every later group call loops over nothing.
        players.clear();
    }

    @Override
    public void retry() {

    }

    @Override
    public void retryCourse() {

    }

    @Override
    public void seekTo(int msec) {
        for (BaseMediaPlayer player : players) {
            player.seekTo(msec);
        }
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        for (BaseMediaPlayer player : players) {
            player.setOnCompletionListener(listener);
        }
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        for (BaseMediaPlayer player : players) {
            player.setOnErrorListener(listener);
        }
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        for (BaseMediaPlayer player : players) {
            player.setOnInfoListener(listener);
        }
    }


    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        for (BaseMediaPlayer player : players) {
            player.setOnPreparedListener(listener);
        }
    }

    @Override
    public void setUrls(List<PlaybackVideoUrlManager.UrlManager> urls) {
        videoUrls = urls;
        // This local list hides the field. It keeps non-null players in their original order, once
        // for each manager with a matching role, so a role listed twice adds that player twice.
        List<BaseMediaPlayer> players = new ArrayList<>();
        for (BaseMediaPlayer mediaPlayer : this.players) {
            for (PlaybackVideoUrlManager.UrlManager manager : urls) {
                if (mediaPlayer != null && mediaPlayer.role == manager.role) {
                    players.add(mediaPlayer);
                }
            }
        }
        // Players dropped here are not released by this method.
        this.players = players;
    }

    @Override
    public void start() {
        for (BaseMediaPlayer player : players) {
            player.start();
        }
    }

}
