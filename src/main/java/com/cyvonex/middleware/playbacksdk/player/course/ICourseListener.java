package com.cyvonex.middleware.playbacksdk.player.course;

import android.widget.MediaController;

/**
 * What the course (courseware) player tells the replay player about its page.
 */
public interface ICourseListener {

    /** The page is shown and follows player's timeline from now on. */
    void onCourseReady(MediaController.MediaPlayerControl player);

    void onCourseLoading(MediaController.MediaPlayerControl player);

    void onCourseShown();

    /** err is one of ErrorInfo's codes. */
    void onCourseError(int err);
}
