package com.cyvonex.middleware.playbacksdk.player.course;

import android.text.TextUtils;
import android.widget.MediaController;

import com.cyvonex.middleware.playbacksdk.model.ErrorInfo;
import com.cyvonex.middleware.playbacksdk.model.MediaInfo;
import com.cyvonex.middleware.playbacksdk.player.PlaybackPlayer;
import com.cyvonex.middleware.playbacksdk.utils.L;
import com.cyvonex.middleware.playbacksdk.weidget.VKCourseView;

/**
 * Plays the room's courseware: loads its page (MediaInfo.courseUrl) into the course view and keeps
 * the page on the replay's timeline. The page is told the position, in milliseconds, through
 * window.onPlaybackProgress(ms) (this build's own protocol) each time it moves.
 */
public class CoursePlayer implements MediaController.MediaPlayerControl, VKCourseView.WebLoadCallback {

    private final VKCourseView courseView;
    private final ICourseListener listener;
    private MediaInfo mediaInfo;
    private boolean loaded;
    private boolean playing;
    private int position;

    public CoursePlayer(VKCourseView courseView, PlaybackPlayer player) {
        this.courseView = courseView;
        this.listener = player;
        courseView.setLoadCallback(this);
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        load();
    }

    private void load() {
        loaded = false;
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.courseUrl)) {
            return;
        }
        listener.onCourseLoading(this);
        courseView.loadUrl(mediaInfo.courseUrl);
        courseView.waitForCallback();
    }

    /**
     * The replay has reached progress (ms) while playing.
     */
    public void playCourse(int progress) {
        playing = true;
        moveTo(progress);
    }

    public void retry() {
        load();
    }

    public void release() {
        playing = false;
        courseView.release();
    }

    private void moveTo(int ms) {
        if (loaded && ms != position) {
            courseView.evaluateJavascript("window.onPlaybackProgress && window.onPlaybackProgress(" + ms + ")", null);
        }
        position = ms;
    }

    // ---- the page's load ----

    @Override
    public void onPageStarted() {
    }

    @Override
    public void onPageFinished() {
        loaded = true;
        listener.onCourseShown();
        listener.onCourseReady(this);
        courseView.evaluateJavascript("window.onPlaybackProgress && window.onPlaybackProgress(" + position + ")", null);
    }

    @Override
    public void onPageTimeOut() {
        L.e("course page timed out");
        listener.onCourseError(ErrorInfo.ERROR_COURSE_TIMEOUT);
    }

    @Override
    public void onReceivedError() {
        listener.onCourseError(ErrorInfo.ERROR_COURSE);
    }

    // ---- the course's timeline ----

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public void seekTo(int pos) {
        moveTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getBufferPercentage() {
        return loaded ? 100 : 0;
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
    public int getAudioSessionId() {
        return 0;
    }
}
