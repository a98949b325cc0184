/*
 * Connects a PlaybackPlayer's lifecycle to the side content. Each progress tick reports the
 * progress, asks the sync manager to check drift, and publishes the chats, courseware and mic info
 * for that time. A seek cancels any pending sync and moves the courseware. Start, complete and
 * release go to the optional media controller. The course player shares the media info from
 * setMediaInfo; until it is set, chat and mic updates are skipped.
 */
package com.cyvonex.middleware.playbacksdk.player;

import com.cyvonex.middleware.playbacksdk.controller.AbstractController;
import com.cyvonex.middleware.playbacksdk.interfaces.IVKPlaybackController;
import com.cyvonex.middleware.playbacksdk.model.MediaInfo;
import com.cyvonex.middleware.playbacksdk.outer.config.PlaybackConfig;
import com.cyvonex.middleware.playbacksdk.outer.interfaces.IPlaybackCallback;
import com.cyvonex.middleware.playbacksdk.player.course.CoursePlayer;
import com.cyvonex.middleware.playbacksdk.player.sync.PlaybackSyncManager;

import java.util.ArrayList;
import java.util.List;

public class PlaybackManager {
    private CoursePlayer coursePlayer;
    private PlaybackSyncManager syncManager;
    private MediaInfo mediaInfo;

    /**
     * onProgress and the chat and mic updates call this without a null check, so the config must
     * supply one.
     */
    private IPlaybackCallback callback;
    /**
     * 播放控制器
     */
    private AbstractController mediaController;

    public PlaybackManager(PlaybackPlayer player, IVKPlaybackController controller, PlaybackConfig config) {
        mediaController = config.mediaController;
        if (mediaController != null) {
            // Gives the optional controller the player so its controls can drive playback.
            mediaController.setMediaPlayer(player);
        }
        callback = config.playbackCallback;
        coursePlayer = new CoursePlayer(config.courseView, player);
        syncManager = new PlaybackSyncManager(player, controller);
    }

    private void playChats(int progress) {
        if (mediaInfo != null && mediaInfo.chats != null) {
            // Absolute time is the first media's startTime plus progress in ms; with startTime
            // 1000000 and progress 5000, it includes chats stamped up to 1005000.
            long currentTimeStamp = mediaInfo.media.get(0).startTime + progress;
            List<MediaInfo.ChatsBean> chats = mediaInfo.chats;
            List<MediaInfo.ChatsBean> currentChats = new ArrayList<>();
            for (int i = 0, z = chats.size(); i < z; i++) {
                MediaInfo.ChatsBean chat = chats.get(i);
                // The list is rebuilt from the start each tick and includes every chat so far.
                if (chat.timestamp <= currentTimeStamp) {
                    currentChats.add(chat);
                }
            }
            callback.onChatsCallback(currentChats);
        }
    }

    private void playCourse(int progress) {
        coursePlayer.playCourse(progress);
    }

    private void playStudentSpeak(int progress) {
        if (mediaInfo != null && mediaInfo.micInfo != null) {
            long startTime = mediaInfo.media.get(0).startTime;
            long currentProgress = startTime + progress;
            List<MediaInfo.MicInfoBean> mics = mediaInfo.micInfo;
            List<MediaInfo.MicInfoBean> currentMics = new ArrayList<>();
            for (int i = 0, z = mics.size(); i < z; i++) {
                MediaInfo.MicInfoBean mic = mics.get(i);
                // Unlike chats, mic entries stamped before the first media's startTime are left
                // out.
                if (mic.timestamp <= currentProgress && mic.timestamp >= startTime) {
                    currentMics.add(mic);
                }
            }
            callback.onMicInfoCallback(currentMics);
        }
    }

    private void startSync() {
        syncManager.checkSync();
    }

    private void stopSync() {

    }

    public void onComplete() {
        if (mediaController != null) {
            // Completion only updates the controller; the player and courseware are left as they
            // are.
            mediaController.onPause();
        }
    }

    public void onPause() {
        coursePlayer.pause();
    }

    public void onProgress(int progress) {
        callback.onPlayProgress(progress);
        // Sync is checked on every tick, before any side content is published.
        startSync();
        playChats(progress);
        playCourse(progress);
        playStudentSpeak(progress);
    }

    public void onStart() {
        if (mediaController != null) {
            mediaController.onStart();
        }
    }

    public void release() {
        if (mediaController != null) {
            // Release only pauses the controller; the course player is the one that gets released.
            mediaController.pause();
        }
        coursePlayer.release();
    }

    public void retryCourse() {
        if (coursePlayer != null) {
            coursePlayer.retry();
        }
    }

    public void seekTo(int msec) {
        // Sync is cancelled before the courseware moves, so a correction measured at the old
        // position isn't applied after the jump.
        syncManager.cancelSync();
        coursePlayer.seekTo(msec);
    }

    /**
     * 设置媒体信息，并交给黑板白板播放器
     */
    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        // The course player gets the same MediaInfo object that the chat and mic lookups read.
        coursePlayer.setMediaInfo(mediaInfo);
    }
}
